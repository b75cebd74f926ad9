package account.login

import app.storage.DeviceMarkersDataSource

/**
 * The device markers of the last signed-in e-mails: the new-session plug-in (AccountSessionSource,
 * read by DeviceMarkerSaver) stores a session's marker through [dataSource].
 */
class DeviceMarkersRepository(deviceMarkersDataSource: DeviceMarkersDataSource) {
    val dataSource: DeviceMarkersDataSource = deviceMarkersDataSource
}
