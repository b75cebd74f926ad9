/*
 * Forwards the WebView's page, history and error callbacks to a ClientHandler and lets that
 * handler decide whether each navigation is taken away from the WebView. Both
 * shouldOverrideUrlLoading overloads first ask shouldOverride about the view and cancel the load
 * when it says yes, without looking at the URL; otherwise handleUrl decides.
 */
package webview2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class CoreWebViewClient(private val coreWebViewClientHandler: ClientHandler) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        coreWebViewClientHandler.notifyPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        coreWebViewClientHandler.notifyPageFinished(view, url)
    }

    /**
     * isReload is dropped, because the handler only reads the view's back and forward state.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        coreWebViewClientHandler.notifyHistoryChanged(view)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        coreWebViewClientHandler.onReceivedError(request, error)
    }

    /**
     * The older overload carries no frame information, so it goes to a separate handler method.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        coreWebViewClientHandler.onReceivedLegacyError(errorCode, description, failingUrl)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true stops the WebView from loading the URL itself.
        if (coreWebViewClientHandler.shouldOverride(view)) return true
        // A null URL is passed on as an empty string.
        return coreWebViewClientHandler.handleUrl((url ?: ""))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (coreWebViewClientHandler.shouldOverride(view)) return true
        return coreWebViewClientHandler.handleUrl((request?.url?.toString()) ?: "")
    }
}
