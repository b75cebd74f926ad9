package webview

import corewebview.ICoreWebView

/**
 * Result pairing a web view with the insets to apply.
 */
data class SetInsets(
    val coreWebView: ICoreWebView,
    val insets: WebViewInsets,
) : ResultListener
