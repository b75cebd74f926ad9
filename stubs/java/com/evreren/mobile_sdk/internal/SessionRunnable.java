// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. A task of a metrics session, picked by its kind; without the SDK it has nothing to do.
package com.evreren.mobile_sdk.internal;

public final class SessionRunnable implements Runnable {

    public SessionRunnable(SessionTracker tracker, int kind) {
    }

    @Override
    public void run() {
    }
}
