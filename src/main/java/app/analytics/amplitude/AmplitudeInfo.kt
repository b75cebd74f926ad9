package app.analytics.amplitude

/**
 * Pairs the device and session identifiers as two plain strings.
 */
data class AmplitudeInfo(
    val deviceId: String,
    val sessionId: String
)
