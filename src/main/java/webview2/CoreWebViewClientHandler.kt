/*
 * Decides what happens to each navigation URL and turns WebView page events into view-model state
 * and plugin callbacks. handleUrl checks the URL against block lists, then hands it to a link
 * interceptor, then to a fallback. A page start injects scripts, reports a new URL once and resets
 * the error and finish state. Because of that reset, a later finish is reported only if no
 * main-frame error arrived in between. The observable delegate passes each distinct finished URL
 * to the view model once per load.
 */
package webview2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import webbridge.WebBridgeSetup
import javascript.InjectedJavascriptUseCase as InjectedJavascript
import kotlin.properties.Delegates
import urlblocking.UrlBlockingUseCase as UrlBlocking
import urlblocking.shouldIgnoreWebView

internal class CoreWebViewClientHandler(
    private val viewModel: WebViewModel,
    private val urlBlockingUseCase: UrlBlocking,
    private val bridgeUseCase: WebBridgeSetup,
    private val injectedJavascriptUseCase: InjectedJavascript,
) : ClientHandler {
    /**
     * The main-frame error seen since the last page start; while set it holds back the finish
     * report.
     */
    private var mainFrameError: WebResourceError? = null
    /**
     * Only a URL that differs from this one sends the page-start event, so reloading the same URL
     * sends it once.
     */
    private var lastPageUrl: String? = null
    /**
     * Fires only for a non-null value that differs from the old one. For example, two finishes for
     * the same URL after one start report once, and the reset to null on each start lets the same
     * URL report again.
     */
    private var onPageFinishedUnique: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        if (newValue != null && newValue != oldValue) viewModel.onPageFinished(newValue)
    }

    /**
     * Returns true when the URL is blocked or the interceptor takes it, and otherwise returns the
     * fallback's answer. Block patterns from the config and from every plugin are checked
     * together.
     */
    override fun handleUrl(url: String): Boolean {
        val urlBlocking = urlBlockingUseCase
        val context = urlBlocking.context
        val urlMatcher = urlBlocking.urlMatcher
        val configHolder = urlBlocking.configHolder
        val configPatterns = configHolder.config?.urlBlockList ?: emptyList()
        val plugins = urlBlocking.pluginProvider.getPlugins()
        val pluginPatterns = plugins.mapNotNull { it.urlBlockList }.flatten()
        if (urlMatcher.matches(url, configPatterns + pluginPatterns)) {
            configHolder.config?.onUrlBlocked?.invoke(url)
            // Only the plugins whose own patterns match are told about the blocked URL.
            plugins
                .filter { urlMatcher.matches(url, it.urlBlockList ?: emptyList()) }
                .mapNotNull { it.onUrlBlocked }
                .forEach { it.invoke(urlBlocking.pluginContext, url) }
        } else if (!urlBlocking.linkInterceptor.callback(context, url)) {
            // The fallback is consulted only when the URL is not blocked and the interceptor
            // declines it.
            return urlBlocking.linkFallback.callback(context, url)
        }
        return true
    }

    override fun notifyHistoryChanged(webView: WebView?) {
        // With no view there is no history to read, so the state is left as it is.
        if (webView == null) return
        val canGoBack = webView.canGoBack()
        val canGoForward = webView.canGoForward()
        viewModel.mutableVisible.value = canGoBack
        viewModel.mutableReady.value = canGoForward
    }

    override fun notifyPageStarted(webView: WebView?, url: String?) {
        val bridgeSetup = bridgeUseCase
        // Ignored views get no scripts and no URL tracking, and their error and finish state is
        // not reset.
        if (shouldOverride(webView)) return
        // The bridge script and polyfill run before any plugin script, on every start, reloads
        // included.
        webView?.evaluateJavascript(bridgeSetup.bridgeScript, null)
        webView?.evaluateJavascript(bridgeSetup.orientationPolyfill, null)
        if (webView != null) {
            // Plugins with no injected script are dropped by filterNotNull.
            val scripts =
                buildList<String?> {
                    addAll(injectedJavascriptUseCase.pluginProvider.getPlugins().map { it.injectedJavascript })
                    add(null)
                }.filterNotNull()
            for (script in scripts) {
                webView.evaluateJavascript(script, null)
            }
        }
        // A null URL or a repeat of the last URL skips setSource and the plugin event.
        if (url != null && url != lastPageUrl) {
            val normalizedUrl = url
            lastPageUrl = normalizedUrl
            bridgeSetup.webView.setSource(normalizedUrl)
            val eventDispatcher = viewModel.pluginCallbacks
            // A plugin whose eventHandler() throws is left out, and the other plugins are still
            // notified.
            val eventHandlers =
                eventDispatcher.pluginRegistry.getPlugins().mapNotNull { plugin ->
                    runCatching { plugin.eventHandler() }.getOrNull()
                }
            for (eventHandler in eventHandlers) {
                eventHandler.invoke(eventDispatcher.coreWebView, "pageStartedLoading", normalizedUrl)
            }
        }
        // Clearing both on every start, a reload of the same URL too, lets the new load report its
        // own error and its own finish.
        mainFrameError = null
        onPageFinishedUnique = null
    }

    override fun notifyPageFinished(webView: WebView?, url: String?) {
        // Ignored views never record a finish.
        if (shouldOverride(webView)) return
        // Finish is reported only at full progress and only if no main-frame error was seen since
        // the page last started.
        if (webView?.progress == 100 && mainFrameError == null) {
            onPageFinishedUnique = url
        }
    }

    override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
        val req = request
        // A missing request counts as not main-frame and is dropped.
        if (req?.isForMainFrame != true) return
        val webResourceError = error ?: return
        val lastError = mainFrameError
        // A repeat of the stored error code is not reported again until a page start clears
        // mainFrameError. Errors for subresources were already dropped above.
        val isSameError = lastError != null && webResourceError.errorCode == lastError.errorCode
        if (!isSameError) {
            mainFrameError = webResourceError
            val errorCode = webResourceError.errorCode
            // A blank description is reported as an empty one.
            val errorDescription = webResourceError.description.toString().takeIf { it.isNotBlank() }
            // The code is sent as a decimal string, for example -2 becomes "-2".
            viewModel.config?.onLoadError?.invoke(errorCode.toString(), errorDescription.orEmpty())
        }
    }

    /**
     * Legacy errors are neither filtered by frame nor deduplicated, and they leave mainFrameError
     * unset, so they do not hold back the finish report.
     */
    override fun onReceivedLegacyError(errorCode: Int, description: String?, failingUrl: String?) {
        viewModel.config?.onLoadError?.invoke(errorCode.toString(), description.orEmpty())
    }

    override fun shouldOverride(webView: WebView?): Boolean {
        return shouldIgnoreWebView(webView)
    }
}
