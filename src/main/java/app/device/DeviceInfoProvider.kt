package app.device

/** Takes an event to track, by its name. */
interface DeviceInfoProvider {
    fun trackEvent(value: String)
}
