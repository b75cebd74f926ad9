package urlblocking

import android.webkit.WebView

/**
 * True for a callback that comes without a web view: there is no page to inject into or to load a
 * link in, so the client ignores it.
 */
fun shouldIgnoreWebView(webView: WebView?): Boolean = webView == null
