package urlblocking

import android.content.Context
import android.net.Uri
import app.webview.plugins.CorePluginRegistry
import browser.ContextBridge
import helpers.RegexHelper
import webconfig.WebViewConfigStore
import webview2.CoreWebViewApi

/**
 * What the web view client needs to decide whether a URL may load: the view's config (its
 * urlBlockList and onUrlBlocked), the matcher, the plug-ins (their urlBlockList and onUrlBlocked,
 * which is handed [pluginContext], the view) and the view's context; for a URL that no list
 * blocks, the link interceptor and then the fallback.
 */
class UrlBlockingUseCase(
    val configHolder: WebViewConfigStore,
    val urlMatcher: RegexHelper,
    val pluginProvider: CorePluginRegistry,
    val pluginContext: CoreWebViewApi,
    val context: Context,
) {
    /**
     * Claims the links that are not web pages (tel:, sms:, intent:, market:, ...): the app that
     * the system picks for them opens them, and the web view does not load them.
     */
    val linkInterceptor: LinkHandler = LinkHandler { context, url ->
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            false
        } else {
            ContextBridge(context).launch(url)
            true
        }
    }

    /** Every other link is loaded by the web view itself. */
    val linkFallback: LinkHandler = LinkHandler { _, _ -> false }
}
