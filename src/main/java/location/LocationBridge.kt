package location

import app.config.ConfigRepository
import app.location.errorlauncher.BridgeDispatcher
import com.google.gson.Gson
import webbridge.HttpClientProvider

/**
 * Web plug-in that answers the page with the device's current coordinates (a LocationData JSON,
 * or an unrecoverable error when no location is available); the work is BridgeDispatcher kind 9,
 * which reads [coordinateLocation] and [gson].
 */
class LocationBridge(
    configuration: ConfigRepository,
    val gson: Gson,
) : HttpClientProvider {

    val coordinateLocation: ConfigRepository = configuration

    override val namespace: String = "cylanix/fnv-container/coordinate-location"

    override val id: String get() = namespace

    override val handlers: Map<String, BridgeDispatcher> = mapOf("getCurrentLocation" to BridgeDispatcher(this, 9))

    override val urlBlockList: List<String>? get() = null
}
