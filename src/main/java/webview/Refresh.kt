package webview

/**
 * The user asked to try the page again from the offline or error screen.
 */
data object Refresh : WebViewEvent
