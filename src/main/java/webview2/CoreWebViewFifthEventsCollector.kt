/*
 * Suspends while collecting visibleFlow, passing each value to a WebViewStateCollector built with
 * argument 4.
 */
package webview2

import com.cylanix.coremodules.webview.CoreWebView

internal class CoreWebViewFifthEventsCollector(
    private val webView: CoreWebView
) {

    suspend fun collect() {
        webView.viewModel.visibleFlow.collect(WebViewStateCollector(webView, 4))
    }
}
