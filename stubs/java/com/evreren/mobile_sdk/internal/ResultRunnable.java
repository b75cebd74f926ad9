// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. Runs the actions that a policy asked for on the main thread; without the SDK there are none.
package com.evreren.mobile_sdk.internal;

public final class ResultRunnable implements Runnable {

    public ResultRunnable(Object actions, int kind) {
    }

    @Override
    public void run() {
    }
}
