/*
 * Holds one location or beacon event and handles a failed request for it through the OkCallback
 * base. handleFailure reads a numeric "code" from the response body. A code of 901 sets the shared
 * ConnectionManager's ready flag to false and drains its queue. A body that cannot be parsed makes
 * EventFactory rebuild the same event, XmppSender send it, and the listener's onError run. Region
 * events use location and regionId, beacon events use beacon, and eventType picks which is read.
 */
package app.messaging;

import android.content.Context;
import android.location.Location;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.beacon.BeaconIdentity;
import app.dispatch3.OkCallback;
import app.push.Logger2;
import app.xmpp.XmppSender;

public final class LocationEventHandler extends OkCallback {

    /**
     * Set only by the beacon constructor; it stays null for region events.
     */
    public BeaconIdentity beacon;
    public String eventType;
    public String regionId;
    public Location location;

    /**
     * Region form: beacon stays null, so this suits the locationHit and locationExit event types.
     */
    public LocationEventHandler(Context context, PushMessageHandler handler, Location location, String regionId, String eventType) {
        super(context, handler);
        this.location = location;
        this.regionId = regionId;
        this.eventType = eventType;
    }

    public LocationEventHandler(Context context, PushMessageHandler handler, BeaconIdentity beaconIdentity, String eventType) {
        super(context, handler);
        this.beacon = beaconIdentity;
        this.eventType = eventType;
    }

    @Override
    public final void handleFailure(int i1, String response, IOException e) {
        Location location = this.location;
        String eventType = this.eventType;
        WeakReference contextRef = (WeakReference) this.contextRef;
        int code = -1;
        try {
            // A null response throws NullPointerException and non-JSON throws JSONException, and
            // both become -14. Valid JSON without "code" gives -1, which matches neither branch
            // below, so nothing else happens.
            code = new JSONObject(response).optInt("code", -1);
        } catch (JSONException | NullPointerException localJSONException) {
            Logger2.d("d", localJSONException.toString());
            code = -14;
        }
        if (code == 901) {
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            connectionManager.ready = false;
            connectionManager.processPendingRequests();
            Context context = (Context) contextRef.get();
            if (context != null) {
                io.sentry.config.a_2.B0(context, "");
            }
        }
        // This is the only case that calls the listener. If the context has been collected, the
        // method returns without resending or calling onError. An eventType other than the four
        // below sends nothing, but onError is still called.
        if (code == -14) {
            XmppSender sender = new XmppSender();
            Context context = (Context) contextRef.get();
            if (context == null) return;
            try {
                if (eventType.equals("locationHit")) {
                    sender.send((Context) contextRef.get(), EventFactory.buildLocationHit(context, this.regionId, location));
                } else if (eventType.equals("locationExit")) {
                    sender.send((Context) contextRef.get(), EventFactory.buildLocationExit(context, this.regionId, location));
                } else if (eventType.equals("iBeaconHit")) {
                    sender.send((Context) contextRef.get(), EventFactory.buildBeaconHit(context, this.beacon));
                } else if (eventType.equals("iBeaconExit")) {
                    sender.send((Context) contextRef.get(), EventFactory.buildBeaconExit(context, this.beacon));
                }
            } catch (UnsupportedEncodingException | JSONException e2) {
                e2.printStackTrace();
            }
            ((ResponseListener) this.listener).onError(i1, response, e);
        }
    }

    /**
     * Leaves eventType, location, regionId and beacon all null.
     */
    public LocationEventHandler(Context context, ResponseListener listener) {
        super(context, listener);
    }
}
