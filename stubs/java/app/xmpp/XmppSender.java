// Stand-in for the push SDK's XMPP channel (XtremePush's, the vendor's push SDK, not served by any
// registry; the app's copies of its code name it app.xmpp.XmppSender): it sends a location or
// beacon event over the SDK's XMPP connection when SHARED_DEFAULT_GEO_XMPP/SHARED_DEFAULT_BEACON_XMPP
// ask for it, or when the HTTP request got no readable reply. The stand-in has no XMPP connection,
// so the event is only logged.
package app.xmpp;

import android.content.Context;

import okhttp3.RequestBody;

import app.push.Logger2;

public class XmppSender {

    /** Sends the event's body over XMPP; the stand-in logs it and sends nothing. */
    public void send(Context context, RequestBody body) {
        Logger2.d("XmppSender", "No XMPP connection: event not sent");
    }
}
