package app.webview.plugins

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Holds the core web view's object graph ([injector]), built once on first use; the registry's
 * [PluginRegistry.instance] and each CoreWebView take what they share from it.
 */
internal object Logger {
    val injector: CoreWebViewInjector by lazy { CoreWebViewInjector() }
}

/**
 * The process-wide part of the core web view's graph: one plug-in registry, made on first get().
 * The registry starts with no internal plug-ins; the app adds its own with addPlugin.
 */
internal class CoreWebViewInjector {
    val pluginRegistryFactory: Provider<CorePluginRegistry> =
        DoubleCheck.provider(Provider<CorePluginRegistry> { PluginRegistry(emptySet<CorePlugin>()) })
}
