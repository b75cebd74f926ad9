/*
 * Suspends while collecting progressFlow, passing each value to a WebViewStateCollector built with
 * argument 3.
 */
package webview2

import com.cylanix.coremodules.webview.CoreWebView

internal class CoreWebViewFourthEventsCollector(
    private val webView: CoreWebView
) {

    suspend fun collect() {
        webView.viewModel.progressFlow.collect(WebViewStateCollector(webView, 3))
    }
}
