package webview

/**
 * The launch intent had no `extra_url`: the configured container URL is loaded.
 */
data object MissingUrl : WebViewEvent
