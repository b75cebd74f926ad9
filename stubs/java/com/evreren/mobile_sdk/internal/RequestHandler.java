// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. buildActions gives what a web view must set for a url that a session protects: the
// session's cookie built from its data and the device fingerprint (the vendor's own encoding). The
// stand-in SDK makes no session (see app.session2.SessionManager), so nothing reaches it and it gives none.
package com.evreren.mobile_sdk.internal;

import java.util.ArrayList;
import java.util.Collection;

public final class RequestHandler {

    private RequestHandler() {
    }

    public static Collection<Object> buildActions(String url, Object session, Object deviceInfo) {
        return new ArrayList<>();
    }
}
