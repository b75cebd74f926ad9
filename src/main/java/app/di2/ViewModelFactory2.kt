/*
 * Resolves nine holders into the inputs of a web view view model, passes them to a
 * ViewModelFactory and asks it to create a CoreWebViewViewModel. Each get repeats every lookup and
 * builds a new factory. Calls share only what the holders themselves return.
 */
package app.di2

import app.cookies.CookieRegistration
import app.cookies.CookieWriter
import app.webview.plugins.RegistryContext as PluginCallbacks
import app.session5.SessionManager as AuthUseCase
import webbridge.WebBridge as BridgeUseCase
import inject.DependencyHolder
import inject.Supplier
import iwa.IwaPropertiesUseCase
import injection.CoreWebViewModule as WebViewModule
import useragent.UserAgentUseCase
import webview2.WebViewModel as CoreWebViewViewModel
import webview2.CoreConfigUrlHolder as UrlParser
import webconfig.WebViewConfigStore as CoreWebViewConfigStore

/**
 * The module argument is ignored; the nine holders are kept in the order the factory's constructor
 * takes their values.
 */
class ViewModelFactory2(
    @Suppress("UNUSED_PARAMETER") module: WebViewModule,
    @JvmField val utl: DependencyHolder,
    @JvmField val cookieCombinerUseCase: DependencyHolder,
    @JvmField val authUseCase: DependencyHolder,
    @JvmField val userAgentUseCase: DependencyHolder,
    @JvmField val jsPluginConfig: DependencyHolder,
    @JvmField val readConfig: DependencyHolder,
    @JvmField val pluginCallbacks: DependencyHolder,
    @JvmField val cookieUseCase: DependencyHolder,
    @JvmField val bridgeUseCase: DependencyHolder
) : Supplier {

    override fun get(): Any {
        // Each holder is cast to a fixed type, so a holder that returns anything else throws a
        // ClassCastException here, before the factory is built.
        val urlParser = utl.get() as UrlParser
        val cookieCombinerUseCase = this.cookieCombinerUseCase.get() as CookieRegistration
        val authUseCase = this.authUseCase.get() as AuthUseCase
        val userAgentUseCase = this.userAgentUseCase.get() as UserAgentUseCase
        val jsPluginConfig = this.jsPluginConfig.get() as IwaPropertiesUseCase
        val readConfig = this.readConfig.get() as CoreWebViewConfigStore
        val pluginCallbacks = this.pluginCallbacks.get() as PluginCallbacks
        val cookieUseCase = this.cookieUseCase.get() as CookieWriter
        val bridgeUseCase = this.bridgeUseCase.get() as BridgeUseCase

        val factory = ViewModelFactory(
            urlParser,
            cookieCombinerUseCase,
            authUseCase,
            userAgentUseCase,
            jsPluginConfig,
            readConfig,
            pluginCallbacks,
            cookieUseCase,
            bridgeUseCase
        )

        // The object returned by create is cast to CoreWebViewViewModel, so a factory that returns
        // another type fails at this point.
        return factory.create(CoreWebViewViewModel::class.java) as CoreWebViewViewModel
    }
}
