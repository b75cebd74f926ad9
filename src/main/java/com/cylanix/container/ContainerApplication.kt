package com.cylanix.container

import android.app.Application
import app.config4.LambdaAdapter
import app.config7.CoreConfig
import app.di.ModulesFactory
import app.di10.ProveSdkClient
import app.webview.plugins.PluginRegistry
import app.webview.plugins2.PluginRegistry as ContainerPlugins
import app.webview.plugins2.WebViewPlugin
import ioc.CoreIoC
import ioc.ServiceRegistry
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import webbridge.HttpClientProvider

/**
 * The app's start: fills the service locator with the application, starts Koin with the root module, and puts
 * the core config (registered on the service locator) in force with the product and environment of the Koin
 * properties, and adds the container's web plug-ins to the core plug-in registry.
 */
class ContainerApplication : Application() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        ServiceRegistry.instance.register(CoreIoC.Config::class.java, CoreIoC.Config(this))
        val koin = startKoin(LambdaAdapter(1, this, ModulesFactory()) as KoinApplication.() -> Unit).koin
        CoreConfig.instanceHolder.context = this
        CoreConfig.instanceHolder.channel.tryEmit(koin.get<ProveSdkClient>().client)
        // The container's web plug-ins answer the pages through the core registry, each wrapped as a core plug-in.
        koin.get<ContainerPlugins>().let { container ->
            container.plugins.forEach { PluginRegistry.instance.addPlugin(WebViewPlugin(it as HttpClientProvider, container.logger)) }
        }
    }
}
