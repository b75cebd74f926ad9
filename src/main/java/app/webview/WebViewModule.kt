package app.webview

import app.accountflow.ScreenLauncher
import app.domain.ICoreConfig as CoreConfig
import app.di13.LazyInitializer
import ioc.CoreIoC
import app.ui2.DeferredValueFactory
import app.webview.plugins.CorePluginRegistry as CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Groups the WebView dependencies and a lazily built CoreConfig whose initializer receives this
 * module.
 */
internal class WebViewModule(
    val container: CoreIoC,
    val pluginRegistry: CoreWebViewPluginRegistry,
    val scope: CoroutineScope,
    val presentUseCase: ScreenLauncher
) {
    /**
     * The cast is unchecked because of erasure, so a wrong config type fails only where the value
     * is used, such as the cast in modalWebViewCoroutine.
     */
    @Suppress("UNCHECKED_CAST")
    val lazyConfig: Lazy<CoreConfig> = lazy(
        DeferredValueFactory(
            this,
            2
        )
    ) as Lazy<CoreConfig>

    internal companion object {
        // Shared by all instances and built on first access under the default synchronized lazy.
        val lazyDefault = lazy(LazyInitializer(18))
    }
}
