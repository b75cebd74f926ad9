package account.login

import app.storage.DeviceMarkersDataSource

/**
 * Finds the device marker stored for a signed-in e-mail (DeviceMarkerSaver keeps one marker per
 * e-mail in [deviceMarkersDataSource]). LoginAnalytics reports only whether one exists ("2FA Device
 * Remembered").
 */
class EmailMarkerLookup(private val deviceMarkersDataSource: DeviceMarkersDataSource) {

    /** The marker stored for [email], or null when there is none or the store can't be read. */
    fun findMarkerByEmail(email: String): String? = deviceMarkersDataSource.getDeviceMarkers()[email]
}
