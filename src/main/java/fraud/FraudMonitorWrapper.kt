package fraud

/**
 * The fraud monitor that the activity callbacks of kind 1 drive; the implementation is the
 * [SiftConfig] that carries the Sift account settings.
 */
interface FraudMonitorWrapper
