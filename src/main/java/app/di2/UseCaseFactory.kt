/*
 * Builds a plugin context, a cookie registration or an injected script use case, chosen by
 * singletonScope. Each one is built from a plugin registry provider and one shared dependency
 * holder. The private properties read the holders again on every access, so nothing is cached.
 */
package app.di2

import app.cookies.CookieRegistration
import app.cookies.CookieWriter
import app.config8.PluginContext
import app.webview.plugins.PluginRegistry
import inject.DependencyHolder
import inject.Supplier
import javascript.InjectedJavascriptUseCase
import injection.CoreWebViewModule as WebViewModule
import webconfig.WebViewConfigStore as CoreWebViewConfigStore

class UseCaseFactory : Supplier {
    @JvmField val singletonScope: Int
    @JvmField val provider: InstanceProvider
    /**
     * Cast to a config store or to a CookieWriter depending on the branch, so its content must
     * match singletonScope.
     */
    @JvmField val dependency: DependencyHolder

    /**
     * Here dependency comes before provider, the reverse of the second constructor's parameter
     * order.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") module: WebViewModule,
        dependency: DependencyHolder,
        provider: InstanceProvider,
        singletonScope: Int
    ) {
        this.singletonScope = singletonScope
        this.dependency = dependency
        this.provider = provider
    }

    /**
     * Fixes singletonScope to 0, so this constructor always yields a PluginContext.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") module: WebViewModule,
        provider: InstanceProvider,
        dependency: DependencyHolder
    ) {
        this.singletonScope = 0
        this.provider = provider
        this.dependency = dependency
    }

    private inline val configStore: CoreWebViewConfigStore
        get() = dependency.get() as CoreWebViewConfigStore

    private inline val pluginRegistry: PluginRegistry
        get() = provider.get() as PluginRegistry

    private inline val cookieWriter: CookieWriter
        get() = dependency.get() as CookieWriter

    override fun get(): Any = when (singletonScope) {
        0 -> PluginContext(pluginRegistry, configStore)
        // Reached for 1 only; every other value except 0 builds the injected script use case.
        1 -> CookieRegistration(cookieWriter, pluginRegistry)
        else -> {
            // Reads the config store before the registry, the reverse of branch 0. There,
            // arguments are evaluated left to right, so the registry is read first.
            val store = configStore
            InjectedJavascriptUseCase(pluginRegistry, store)
        }
    }
}
