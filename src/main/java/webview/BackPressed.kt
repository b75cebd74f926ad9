package webview

/**
 * The user pressed back; the activity sends every back press here instead of finishing.
 */
data object BackPressed : WebViewEvent
