package analytics.logging

/**
 * Key identifying a telemetry event by its type, message and kind.
 */
data class TelemetryEventId(
    val type: LogCategory,
    val message: String,
    val kind: String? = null
)
