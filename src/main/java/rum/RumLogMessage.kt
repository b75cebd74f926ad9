package rum

/**
 * The messages RumErrorReporter hands to Datadog's internal logger; each one is the logger's
 * message builder.
 */
internal enum class RumLogMessage(private val message: String) : () -> String {
    /** Logged to the user (and to telemetry when a throwable is given) for every reported error. */
    REPORTED_ERROR("An error occurred while writing a RUM event."),

    /** Logged to maintainers when an error reaches a monitor while no error handler is set. */
    NO_ERROR_HANDLER("No error handler is set on the RUM error reporter; the error is dropped.");

    override fun invoke(): String = message
}
