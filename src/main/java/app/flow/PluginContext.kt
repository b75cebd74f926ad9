/*
 * Bundles the plugin registry, the incode message handler, a coroutine scope and the screen
 * launcher used for modal web views. Two companion lazies build their values on first access from
 * FactoryThunk 25 and 26.
 */
package app.flow

import app.accountflow.ScreenLauncher
import app.config4.IncodeFlowModule
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import app.factory.DependencyFactory as FactoryThunk
import kotlinx.coroutines.CoroutineScope

class PluginContext(
    val pluginRegistry: PluginRegistry2,
    val incodeOnMessageHandler: IncodeFlowModule,
    val scope: CoroutineScope,
    val presentModalWebViewUseCase: ScreenLauncher,
) {
    companion object {
        val firstLazy = lazy(FactoryThunk(25))
        val secondLazy = lazy(FactoryThunk(26))
    }
}
