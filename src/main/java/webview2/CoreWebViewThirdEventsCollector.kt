/*
 * Suspends while collecting loadingFlow, passing each value to a WebViewStateCollector built with
 * argument 2.
 */
package webview2

import com.cylanix.coremodules.webview.CoreWebView

internal class CoreWebViewThirdEventsCollector(
    private val webView: CoreWebView
) {

    suspend fun collect() {
        webView.viewModel.loadingFlow.collect(WebViewStateCollector(webView, 2))
    }
}
