/*
 * Exposes region lookup and region selection to the web view as a CorePlugin. onMessage picks the
 * handler for a command from actions, and each handler launches the matching request coroutine.
 * The keys of that same map are advertised as the plugin's single capability, so adding an entry
 * both routes a command and announces it. URL hooks, topics, cookies and injected script are all
 * null.
 */
package app.regions.plugin

import app.model.Environment2
import app.model.ProductType
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import regions.CoreRegions

class RegionsPlugin(
    internal val coreRegions: CoreRegions,
    private val scope: CoroutineScope,
    internal val gson: Gson,
    internal val productDomain: ProductType,
    internal val environment: Environment2,
) : CorePlugin {

    override val urlBlockList: List<String>? = null
    override val subscribedTopics: Set<String>? = null
    override val onUrlLoaded: ((context: Any?, url: String) -> Any?)? = null
    override val onUrlBlocked: ((context: Any?, url: String) -> Any?)? = null
    override val cookies: Map<String, String>? = null
    override val injectedJavascript: String? = null

    // Each command runs on the plugin scope; failures are reported back through the callback
    internal val actions = mapOf(
        REGION to { body: String?, callback: CompletableDeferred<String>? ->
            scope.launch(PluginExceptionHandler(callback, gson)) { RegionRequestCoroutine(body, callback) }
        },
        REGION_SELECTOR to { body: String?, callback: CompletableDeferred<String>? ->
            scope.launch(PluginExceptionHandler(callback, gson)) { RegionSelectorRequestCoroutine(body, callback) }
        },
    )

    /**
     * The command list comes from actions.keys, giving getRegion then presentRegionSelector in map
     * insertion order.
     */
    override val capabilities: Set<Capability> =
        setOf(
            Capability(
                1,
                PLUGIN_ID,
                actions.keys.toList(),
            )
        )

    override val id: String get() = PLUGIN_ID

    /**
     * A new lambda is returned on each read; webView and topic are ignored. An unknown command
     * returns null and leaves callbackHandler uncompleted.
     */
    override val onMessage: (
        (webView: Any?, topic: String, command: String, body: String?, callbackHandler: CompletableDeferred<String>?) -> Any?
    )? get() = { _, _, command, body, callbackHandler ->
        actions[command]?.invoke(body, callbackHandler)
    }

    companion object {
        private const val PLUGIN_ID = "cylanix/core-regions/plugin"
        private const val REGION = "getRegion"
        private const val REGION_SELECTOR = "presentRegionSelector"
    }
}
