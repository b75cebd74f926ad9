package app.prirovo

import app.domain.AppConfig as CoreConfig
import app.domain.ICoreConfig as CoreConfigProvider
import app.domain.ICoreConfig as DefaultCoreConfigProvider
import ioc.CoreIoC
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import ioc.ServiceRegistry as DefaultCoreIoC

/**
 * Builds the core config with the web view environment applied, falling back to the
 * config's own environment when the web view config has none.
 */
class PriroVoPresenterFactory(
    val coreIoC: CoreIoC,
    val coreWebViewConfigStore: CoreWebViewConfigStore,
) {
    fun createPresenter(): CoreConfig? {
        val provider = (coreIoC as DefaultCoreIoC).resolve(CoreConfigProvider::class.java) as CoreConfigProvider?
        val webViewConfig = coreWebViewConfigStore.config
        // Returns null when no config provider is registered or it yields no config.
        val config = (provider as DefaultCoreConfigProvider?)?.firstBufferedValue() ?: return null
        // A web view environment, when present, takes precedence over the config's own
        // environment.
        return config.withAppDomain(webViewConfig?.appDomain ?: config.appDomain)
    }
}
