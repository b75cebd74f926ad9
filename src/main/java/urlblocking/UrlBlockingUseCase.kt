package urlblocking

import android.content.Context
import app.webview.plugins.CorePluginRegistry
import helpers.RegexHelper
import webconfig.WebViewConfigStore
import webview2.CoreWebViewApi

/**
 * What the web view client needs to decide whether a URL may load: the view's config (its
 * urlBlockList and onUrlBlocked), the matcher, the plug-ins (their urlBlockList and onUrlBlocked,
 * which is handed [pluginContext], the view) and the view's context.
 */
class UrlBlockingUseCase(
    val configHolder: WebViewConfigStore,
    val urlMatcher: RegexHelper,
    val pluginProvider: CorePluginRegistry,
    val pluginContext: CoreWebViewApi,
    val context: Context,
)
