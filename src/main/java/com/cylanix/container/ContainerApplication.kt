package com.cylanix.container

import android.app.Application
import app.config4.LambdaAdapter
import app.config7.CoreConfig
import app.di.ModulesFactory
import app.di10.ProveSdkClient
import ioc.CoreIoC
import ioc.ServiceRegistry
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * The app's start: fills the service locator with the application, starts Koin with the root module, and puts
 * the core config (registered on the service locator) in force with the product and environment of the Koin
 * properties.
 */
class ContainerApplication : Application() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        ServiceRegistry.instance.register(CoreIoC.Config::class.java, CoreIoC.Config(this))
        val koin = startKoin(LambdaAdapter(1, this, ModulesFactory()) as KoinApplication.() -> Unit).koin
        CoreConfig.instanceHolder.context = this
        CoreConfig.instanceHolder.channel.tryEmit(koin.get<ProveSdkClient>().client)
    }
}
