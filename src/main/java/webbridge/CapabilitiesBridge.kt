/*
 * Reports the native capabilities to WebView JavaScript as one string. It merges the capabilities
 * of every registered plugin with those in the current config, rejects topic collisions, and
 * renders each capability as a JSON-like object.
 */
package webbridge

import android.webkit.JavascriptInterface
import app.webview.plugins.PluginRegistry
import app.config8.PluginContext

/**
 * JavaScript interface for bridging SDK capabilities to the WebView.
 */
class CapabilitiesBridge(
    private val capabilitiesUseCase: PluginContext,
) {
    @JavascriptInterface
    fun getNativeCapabilities(): String {
        val corePlugins = (capabilitiesUseCase.pluginRegistry as PluginRegistry).getPlugins()
        val pluginCaps = corePlugins.flatMap { it.capabilities ?: emptySet() }
        val explicitCaps = capabilitiesUseCase.configStore.config?.capabilities ?: emptySet()
        // Plain list concatenation keeps duplicates, so the collision check below sees a topic
        // declared by both a plugin and the config.
        val allCaps = pluginCaps + explicitCaps

        // Topic collision validation
        val topicMap = allCaps.groupBy { it.topic }
        if (topicMap.isNotEmpty()) {
            for ((_, caps) in topicMap) {
                // Any topic shared by two capabilities aborts the whole call with
                // IllegalArgumentException.
                if (caps.size > 1) {
                    throw IllegalArgumentException(
                        "[CoreWebView] Attempted to add a capability with the same topic but it was already added.",
                    )
                }
            }
        }

        val capabilitiesString =
            allCaps.map { cap ->
                val methodsString = cap.methods.map { "\"$it\"" }.toString() // e.g. ["method1", "method2"]
                "{ \"version\": ${cap.version}, \"topic\": \"${cap.topic}\", \"methods\": $methodsString }"
            }

        // List.toString joins the objects as "[{...}, {...}]", and no capabilities yields "[]".
        return capabilitiesString.toString()
    }
}
