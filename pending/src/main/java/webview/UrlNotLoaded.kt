package webview

/**
 * Failure result. url is nullable, so consumers must handle its absence.
 */
data class OnUrlNotLoaded(
    val errorCode: Int,
    val url: String?,
) : ResultListener
