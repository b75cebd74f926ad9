/*
 * Suspends while collecting bridgeMessageHandlers, passing each value to a WebViewStateCollector
 * built with argument 0.
 */
package webview2

import com.cylanix.coremodules.webview.CoreWebView

internal class CoreWebViewFirstEventsCollector(
    private val webView: CoreWebView
) {

    suspend fun collect() {
        webView.viewModel.bridgeMessageHandlers.collect(WebViewStateCollector(webView, 0))
    }
}
