/*
 * Sends a geofence location exit (mode 0) or hit (any other mode) with an action string. Before
 * sending, a null location is replaced by the LocationTracker's last known one. A flag read from
 * the context picks the transport: when it is true, an EventFactory body goes over a new
 * XmppSender; otherwise PushApi sends it with a LocationEventHandler that wraps a
 * PushMessageHandler and carries the location, action and event type. Any exception is caught and
 * logged under the ConnectionManager tag.
 */
package app.messaging;

import android.content.Context;
import android.location.Location;

import app.geolocation.LocationTracker;
import app.push.Logger2;
import app.xmpp.XmppSender;
import io.sentry.config.a_2;

public final class LocationTask extends ContextTask {
    /**
     * 0 selects exit; every other value selects hit.
     */
    public final int mode;
    public final String action;
    /**
     * Not final because execute fills it in when the constructor was given null.
     */
    public Location location;

    public LocationTask(final Context context, final String action, final Location location, final int mode) {
        super(context);
        this.mode = mode;
        this.action = action;
        this.location = location;
    }

    @Override
    public void execute() {
        final Context context;
        switch (mode) {
            case 0:
                context = this.contextRef.get();
                if (context != null) {
                    if (this.location == null) {
                        // The tracker may have no last location either, in which case null is
                        // passed on to the builders below.
                        this.location = LocationTracker.getInstance().getLastLocation(false);
                    }
                    try {
                        // A different key from the beacon tasks, so geofence and beacon events can
                        // use different transports.
                        boolean sendViaXmpp = a_2.U(context, "SHARED_DEFAULT_GEO_XMPP", false);
                        if (sendViaXmpp) {
                            XmppSender xmppSender = new XmppSender();

                            xmppSender.send(contextRef.get(), EventFactory.buildLocationExit(context, this.action, this.location));
                        } else {
                            // Same path as the hit below, except for the builder and the
                            // "locationExit" event type.
                            PushApi.sendLocationExit(context, new LocationEventHandler(context, new PushMessageHandler(context), this.location, this.action, "locationExit"), this.action, this.location);
                        }
                    } catch (Exception e) {
                        // Catching Exception also covers tracker, XMPP and PushApi runtime
                        // failures, so none of them reach the caller.
                        Logger2.error("ConnectionManager", "Issue sending  location exit : " + e.toString());
                    }
                }
                break;
            default:
                context = this.contextRef.get();
                if (context != null) {
                    if (this.location == null) {
                        this.location = LocationTracker.getInstance().getLastLocation(false);
                    }
                    try {
                        boolean sendViaXmpp = a_2.U(context, "SHARED_DEFAULT_GEO_XMPP", false);
                        if (sendViaXmpp) {
                            XmppSender xmppSender = new XmppSender();

                            xmppSender.send(contextRef.get(), EventFactory.buildLocationHit(context, this.action, this.location));
                        } else {
                            PushApi.sendLocationHit(context, new LocationEventHandler(context, new PushMessageHandler(context), this.location, this.action, "locationHit"), this.action, this.location);
                        }

                    } catch (Exception e) {
                        Logger2.error("ConnectionManager", "Issue sending  location hit : " + e.toString());
                    }
                }
                break;
        }
    }
}
