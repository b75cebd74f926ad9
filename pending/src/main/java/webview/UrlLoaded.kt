package webview

/**
 * Result carrying the address that finished loading successfully.
 */
data class OnUrlLoaded(
    val url: String,
) : ResultListener
