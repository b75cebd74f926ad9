// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. No policy is ever loaded, so no url matches one.
package com.evreren.mobile_sdk.internal;

import java.net.URL;

public final class SdkManager {

    private SdkManager() {
    }

    /** The app policy that covers a url. */
    public static final class Match {
        public String rawConfig;
        public Object appContext;
    }

    public static Match findMatch(URL url, RequestSource source) {
        return null;
    }
}
