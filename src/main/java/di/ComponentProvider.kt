package di

import app.webview.plugins.CoreWebViewInjector
import dagger.internal.Factory

/**
 * The provider of one of the process-wide objects that a CoreWebView's graph takes from the
 * core web view component ([CoreWebViewInjector], app.webview.plugins.PluginRegistry.component),
 * picked by [index]: 0 the activity provider (the orientation bridge and the chrome client), 1 the
 * JSON converter (the IWA properties use case), 2 the plug-in registry.
 */
internal class ComponentProvider(private val component: CoreWebViewInjector, private val index: Int) : Factory<Any> {
    override fun get(): Any = when (index) {
        0 -> component.activityProviderFactory.get()
        1 -> component.jsonFactory.get()
        else -> component.pluginRegistryFactory.get()
    }
}
