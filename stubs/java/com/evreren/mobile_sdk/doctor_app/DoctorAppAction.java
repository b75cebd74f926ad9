// Stand-in for an internal enum of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under a name for the shrunk one that kind 26 of analytics.session.CallbackAdapter
// uses: an action of the SDK's integration-check ("Doctor App") screen. Only the constant the app names.
package com.evreren.mobile_sdk.doctor_app;

public enum DoctorAppAction {
    KILL_APP
}
