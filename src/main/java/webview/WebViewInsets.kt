package webview

/**
 * The safe-area insets of the web view, in pixels, that the page receives as
 * `--safe-area-inset-*` CSS properties.
 */
data class WebViewInsets(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
