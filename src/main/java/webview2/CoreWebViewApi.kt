package webview2

/**
 * What a plug-in and the plug-in registry see of a core web view: the page it shows can be sent
 * JavaScript, which is how a bridge answer (`coreWebView.private.resolvePromise(...)`) gets back to
 * the page. [WebViewApi] is the full view API and extends this one.
 */
interface CoreWebViewApi {
    fun executeJavascript(script: String)
}
