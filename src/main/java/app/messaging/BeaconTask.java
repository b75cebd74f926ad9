/*
 * Sends an iBeacon exit (mode 0) or hit (any other mode) for the stored beacon. A flag read from
 * the context decides the transport: when it is true, an EventFactory body goes over a new
 * XmppSender; otherwise PushApi sends it over HTTP, with a LocationEventHandler that wraps a
 * PushMessageHandler and carries the beacon and the event type. Only the HTTP path passes the
 * timestamp on. Any exception is caught and logged under the ConnectionManager tag.
 */
package app.messaging;

import android.content.Context;

import app.beacon.BeaconIdentity;
import app.push.Logger2;
import app.xmpp.XmppSender;
import io.sentry.config.a_2;

public final class BeaconTask extends ContextTask {
    /**
     * 0 selects exit; every other value, not just 1, selects hit.
     */
    public final int mode;
    public final BeaconIdentity beacon;
    /**
     * Sent only on the HTTP path; the XMPP bodies are built from the context and beacon alone.
     */
    public final long timestamp;

    public BeaconTask(final Context context, final BeaconIdentity beacon, final long timestamp, final int mode) {
        super(context);
        this.mode = mode;
        this.beacon = beacon;
        this.timestamp = timestamp;
    }

    @Override
    public void execute() {
        final Context context;
        switch (mode) {
            case 0:
                context = this.contextRef.get();
                if (context != null) {
                    try {
                        // The key and false default are the same in both branches, so exits and
                        // hits always use the same transport.
                        boolean sendViaXmpp = a_2.U(context, "SHARED_DEFAULT_BEACON_XMPP", false);
                        if (sendViaXmpp) {
                            XmppSender xmppSender = new XmppSender();

                            xmppSender.send(this.contextRef.get(), EventFactory.buildBeaconExit(context, this.beacon));
                        } else {
                            PushApi.sendBeaconExit(context, new LocationEventHandler(context, new PushMessageHandler(context), this.beacon, "iBeaconExit"), this.beacon, this.timestamp);
                        }
                    } catch (Exception e) {
                        Logger2.error("ConnectionManager", "Issue sending  beacon exit : " + e.toString());
                    }
                }

                break;
            default:
                context = this.contextRef.get();
                if (context != null) {
                    try {
                        boolean sendViaXmpp = a_2.U(context, "SHARED_DEFAULT_BEACON_XMPP", false);
                        if (sendViaXmpp) {
                            XmppSender xmppSender = new XmppSender();
                            xmppSender.send(this.contextRef.get(), EventFactory.buildBeaconHit(context, this.beacon));
                        } else {
                            PushApi.sendBeaconHit(context, new LocationEventHandler(context, new PushMessageHandler(context), this.beacon, "iBeaconHit"), this.beacon, this.timestamp);
                        }
                    } catch (Exception e) {
                        // The message differs from the exit branch only in the word hit.
                        Logger2.error("ConnectionManager", "Issue sending  beacon hit : " + e.toString());
                    }
                }

                break;
        }
    }
}
