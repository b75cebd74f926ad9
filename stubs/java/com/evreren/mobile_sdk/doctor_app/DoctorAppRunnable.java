// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under a name for the shrunk one that kind 26 of analytics.session.CallbackAdapter
// posts to the main looper: a task of the integration-check ("Doctor App") panel, picked by its kind; without
// the SDK it has nothing to do.
package com.evreren.mobile_sdk.doctor_app;

public final class DoctorAppRunnable implements Runnable {

    public DoctorAppRunnable(DoctorAppPanel panel, int kind) {
    }

    @Override
    public void run() {
    }
}
