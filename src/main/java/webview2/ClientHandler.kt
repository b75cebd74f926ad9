package webview2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * What [CoreWebViewClient] hands each WebView callback to: the holder of the page state, which
 * also decides what happens to each navigation.
 */
internal interface ClientHandler {
    /**
     * True when the link is taken care of here and the WebView must not load it.
     */
    fun handleUrl(url: String): Boolean

    fun notifyHistoryChanged(webView: WebView?)

    fun notifyPageStarted(webView: WebView?, url: String?)

    fun notifyPageFinished(webView: WebView?, url: String?)

    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedLegacyError(errorCode: Int, description: String?, failingUrl: String?)

    /**
     * True when the view is one this client ignores, so it never loads a link.
     */
    fun shouldOverride(webView: WebView?): Boolean
}
