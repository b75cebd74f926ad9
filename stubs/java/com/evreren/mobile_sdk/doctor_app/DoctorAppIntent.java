// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under a name for the shrunk one that kind 26 of analytics.session.CallbackAdapter
// uses: an action of the integration-check ("Doctor App") screen wrapped for dispatch to its panel.
package com.evreren.mobile_sdk.doctor_app;

public final class DoctorAppIntent {

    public final DoctorAppAction action;

    public DoctorAppIntent(DoctorAppAction action) {
        this.action = action;
    }
}
