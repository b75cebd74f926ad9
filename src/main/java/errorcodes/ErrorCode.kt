package errorcodes

/**
 * Code of an error that a web plug-in sends back to the page in an ErrorDTO; Gson writes the
 * constant's name.
 */
enum class ErrorCode {
    UNRECOVERABLE_ERROR,
    GEOLOCATION_ERROR,
}
