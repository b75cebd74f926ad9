package errors

/**
 * The kinds of failure that [ErrorReporter.report] takes: the HTTP client's retry reports a
 * connection error each time it modifies a request to send it again (ServiceModules kind 9).
 */
enum class ErrorType {
    CONNECTION_ERROR
}
