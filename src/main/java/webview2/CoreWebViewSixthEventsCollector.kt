/*
 * Suspends while collecting readyFlow, passing values to a WebViewStateCollector built with
 * argument 5.
 */
package webview2

import com.cylanix.coremodules.webview.CoreWebView

internal class CoreWebViewSixthEventsCollector(
    private val webView: CoreWebView
) {

    suspend fun collect() {
        webView.viewModel.readyFlow.collect(WebViewStateCollector(webView, 5))
    }
}
