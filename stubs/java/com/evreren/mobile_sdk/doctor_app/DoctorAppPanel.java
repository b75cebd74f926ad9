// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under a name for the shrunk one that kind 26 of analytics.session.CallbackAdapter
// uses: the integration-check ("Doctor App") screen's panel, which takes dispatched actions. Without the SDK
// it has no screen to act on.
package com.evreren.mobile_sdk.doctor_app;

public final class DoctorAppPanel {

    public void dispatch(DoctorAppIntent intent) {
    }
}
