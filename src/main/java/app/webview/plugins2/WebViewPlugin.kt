/*
 * Implements CorePlugin in two modes chosen by the constructor that runs. Kind 0 wraps an
 * HttpClientProvider, and kind 1 builds configuration capabilities from lazies. The two modes
 * share the untyped fields declared at the end, which each constructor fills with different
 * things. The getters cast those fields according to kind, so a field must hold what its kind
 * expects.
 */
package app.webview.plugins2

import account.login.WebViewMessageRouter
import ioc.CoreIoC
import app.di.factory.SwitchFactory
import webbridge.HttpClientProvider
import app.datadog.Logger2
import webview2.WebViewHelper
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson as PushApi
import webview2.WebViewApi

/**
 * Core WebView plugin. Kind 0 wraps a plugin and logs loaded and blocked URLs;
 * kind 1 exposes the core WebView config capabilities.
 */
public class WebViewPlugin : CorePlugin {

    /**
     * Kind is fixed by the constructor that runs, 1 for the CoreIoC form and 0 for the
     * HttpClientProvider form.
     */
    private val kind: Int

    public constructor(coreIoC: CoreIoC, jsonCreator: PushApi, coroutineScope: CoroutineScope) {
        kind = 1
        dependency = coreIoC
        // In this mode, logger holds the Gson instance passed in as jsonCreator.
        logger = jsonCreator
        routerOrScope = coroutineScope

        loadedHandlerOrConfig = lazy(SwitchFactory(19))
        blockedHandlerOrConfig = lazy(SwitchFactory(20))

        pluginId = "cylanix/core-webview/config"

        // Reading both lazies here runs their initializers at construction, and each value must be
        // a Capability or the cast throws.
        keys = setOf(
            (loadedHandlerOrConfig as Lazy<*>).value as Capability,
            (blockedHandlerOrConfig as Lazy<*>).value as Capability
        )

        // The router is created last, after the id and keys are set, and onMessage reads it from
        // scriptsOrRouter in this mode.
        scriptsOrRouter = WebViewMessageRouter(this, 14)
    }

    public constructor(plugin: HttpClientProvider, logger: Logger2) {
        kind = 0
        dependency = plugin
        this.logger = logger
        pluginId = plugin.id
        // This mode declares one version-1 capability whose topic is the plugin's namespace and
        // whose methods are its handler keys.
        keys = setOf(
            Capability(
                version = 1,
                topic = plugin.namespace,
                methods = plugin.handlers.keys.toList()
            )
        )

        routerOrScope = WebViewMessageRouter(this, 4)
        // Both handlers are created after dependency and logger are assigned, and they read those
        // fields only when invoked.
        loadedHandlerOrConfig = UrlLoadHandler(this, 0)
        blockedHandlerOrConfig = UrlLoadHandler(this, 1)
        scriptsOrRouter = plugin.urlBlockList
    }

    public val dependency: Any
    public val logger: Any
    private val keys: Set<Capability>

    public val pluginId: String

    override val capabilities: Set<Capability> get() {
        return when (kind) {
            0    -> keys
            else -> keys
        }
    }

    override val cookies: Map<String, String>? get() = when (kind) {
        0    -> null
        else -> null
    }

    override val id: String get() = when (kind) {
        0    -> pluginId
        else -> pluginId
    }

    /**
     * The router comes from a different field in each mode, routerOrScope for kind 0 and
     * scriptsOrRouter for kind 1.
     */
    override val onMessage: WebViewMessageRouter get() {
        return when (kind) {
            0    -> routerOrScope as WebViewMessageRouter
            else -> scriptsOrRouter as WebViewMessageRouter
        }
    }

    override val subscribedTopics: Set<String>? get() = when (kind) {
        0    -> null
        else -> null
    }

    /**
     * Only kind 0 supplies a load callback, and kind 1 returns null.
     */
    override val onUrlLoaded: ((Any?, String) -> Unit)? get() = when (kind) {
        0    -> loadedHandlerOrConfig as UrlLoadHandler
        else -> null
    }

    override val onUrlBlocked: ((Any?, String) -> Unit)? get() = when (kind) {
        0    -> blockedHandlerOrConfig as UrlLoadHandler
        else -> null
    }

    override val injectedJavascript: String? get() = when (kind) {
        0    -> null
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    override val urlBlockList: List<String>? get() = when (kind) {
        // In kind 0, this is the provider's block list unchanged, and kind 1 returns null.
        0    -> scriptsOrRouter as List<String>?
        else -> null
    }

    override val dependencies: List<Any> get() {
        return when (kind) {
            0    -> emptyList()
            else -> emptyList()
        }
    }

    /**
     * These fields change meaning by kind: in kind 1 they hold lazies and a coroutine scope, and
     * in kind 0 they hold handlers, a router and a block list.
     */
    internal val blockedHandlerOrConfig: Any?
    internal val loadedHandlerOrConfig: Any?
    private val scriptsOrRouter: Any?
    internal val routerOrScope: Any?
}
