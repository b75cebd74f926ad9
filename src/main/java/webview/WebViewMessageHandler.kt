/*
 * Adapters that bundle raw web-view message and safe-area callbacks into single event objects for
 * their callbacks.
 */
package webview

import com.cylanix.coremodules.webview.CoreWebView
import webview.OnUrlNotLoaded as WebViewMessage
import webview.WebViewInsets as SafeAreaInsets

/**
 * Packs the request id and response name into one WebViewMessage.
 */
class WebViewMessageHandler(private val callback: (WebViewMessage) -> Unit) :
    (Int, String) -> Unit {
    override fun invoke(requestId: Int, responseName: String) =
        callback(WebViewMessage(requestId, responseName))
}

/**
 * Pairs the web view with its insets in a SetInsets event.
 */
class Event3(private val callback: (SetInsets) -> Unit) :
    (CoreWebView, SafeAreaInsets) -> Unit {
    override fun invoke(coreWebView: CoreWebView, safeAreaInsets: SafeAreaInsets) =
        callback(SetInsets(coreWebView, safeAreaInsets))
}
