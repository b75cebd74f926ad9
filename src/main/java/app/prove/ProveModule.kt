/*
 * Pairs the Prove plug-in with its registry and holds six lazy values built from DeferredNoArgCall
 * indexes 16 to 21, each computed once on first access.
 */
package app.prove

import app.deferred.DeferredNoArgCall
import app.webview.plugins.CorePluginRegistry as PluginRegistry2

class ProveModule(
    val pluginRegistry: PluginRegistry2,
    val plugin: ProvePlugin
) {
    companion object {
        @JvmField val lazyProvider16 = lazy(DeferredNoArgCall(16))
        @JvmField val lazyProvider17 = lazy(DeferredNoArgCall(17))
        @JvmField val lazyProvider18 = lazy(DeferredNoArgCall(18))
        @JvmField val lazyProvider19 = lazy(DeferredNoArgCall(19))
        @JvmField val lazyProvider20 = lazy(DeferredNoArgCall(20))
        val lazyProvider21 = lazy(DeferredNoArgCall(21))
    }
}
