package webview

/**
 * The screen has acted on the pending back press.
 */
data object BackPressedAcknowledged : WebViewEvent
