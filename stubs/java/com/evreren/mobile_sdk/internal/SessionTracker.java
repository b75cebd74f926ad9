// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The SDK's metrics session; none is started without the SDK, so instance stays null.
package com.evreren.mobile_sdk.internal;

public final class SessionTracker {

    public static SessionTracker instance;

    private final Object state = new MetricsState();

    public boolean isActive() {
        return false;
    }

    public Object getState() {
        return state;
    }
}
