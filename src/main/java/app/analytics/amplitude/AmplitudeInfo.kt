package app.analytics.amplitude

/**
 * Pairs the device and session identifiers as two plain strings.
 */
data class AmplitudeInfo(
    val deviceId: String,
    val sessionId: String
) {
    /** The device id, under the name that getAmplitudeInfo's answer gives it. */
    val amplitudeDeviceId: String get() = deviceId

    /** The session id, under the name that getAmplitudeInfo's answer gives it. */
    val amplitudeSessionId: String get() = sessionId
}
