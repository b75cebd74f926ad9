package app.prove

import app.deferred.DeferredNoArgCall
import app.webview.plugins.CorePluginRegistry as PluginRegistry2

class ProveModule(
    val pluginRegistry: PluginRegistry2,
    val plugin: ProvePlugin
) {
    /**
     * Each provider is computed once, on first access, and the value is then reused.
     */
    companion object {
        val lazyProvider16 = lazy(DeferredNoArgCall(16))
        val lazyProvider17 = lazy(DeferredNoArgCall(17))
        val lazyProvider18 = lazy(DeferredNoArgCall(18))
        val lazyProvider19 = lazy(DeferredNoArgCall(19))
        val lazyProvider20 = lazy(DeferredNoArgCall(20))
        val lazyProvider21 = lazy(DeferredNoArgCall(21))
    }
}
