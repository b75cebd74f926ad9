// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The actions a matched policy asks for on a url; none without a policy.
package com.evreren.mobile_sdk.internal;

import java.util.ArrayList;
import java.util.Collection;

public final class RequestHandler {

    private RequestHandler() {
    }

    public static Collection<Object> buildActions(String url, Object appContext, Object config) {
        return new ArrayList<>();
    }
}
