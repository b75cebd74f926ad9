/*
 * Bundles the WebView config store, pattern matcher, plugin registry, WebView and app context
 * together with two link handlers built from the shared Play Store and phone link functions.
 */
package app.support

import android.content.Context
import app.diagnostics.PatternMatcher
import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import webview2.WebViewApi

internal class LinkHandlerConfig(
    val coreWebViewConfigStore: CoreWebViewConfigStore,
    val regexHelper: PatternMatcher,
    val pluginRegistry: ConfigSnapshot,
    val webView: WebViewApi,
    val appContext: Context
) {
    /**
     * Both handlers wrap object-level function values, so handlers built from the same function
     * compare equal.
     */
    val playLinkHandler = PlayLinkHandler(PlayLinkFunction.playLink)
    val phoneLinkHandler = PhoneLinkHandler(PhoneLinkFunction.phoneLink)
}
