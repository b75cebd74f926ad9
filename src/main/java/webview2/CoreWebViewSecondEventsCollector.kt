/*
 * Suspends while collecting titleFlow, passing values to a WebViewStateCollector built with
 * argument 1.
 */
package webview2

import com.cylanix.coremodules.webview.CoreWebView

internal class CoreWebViewSecondEventsCollector(
    private val webView: CoreWebView
) {

    suspend fun collect() {
        webView.viewModel.titleFlow.collect(WebViewStateCollector(webView, 1))
    }
}
