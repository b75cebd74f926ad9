package webview

/**
 * Why the page did not load. Both carry the failed url, which may be absent.
 */
sealed class ErrorType {
    /**
     * The host could not be reached (web view error code -2): the offline screen.
     */
    data class Unreachable(val url: String?) : ErrorType()

    /**
     * Any other load error: the retry screen.
     */
    data class GenericError(val url: String?) : ErrorType()
}
