package com.cylanix.container

import android.app.Application
import app.config4.LambdaAdapter
import app.di.ModulesFactory
import ioc.CoreIoC
import ioc.ServiceRegistry
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * The app's start: fills the service locator with the application and starts Koin with the root module.
 */
class ContainerApplication : Application() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        ServiceRegistry.instance.register(CoreIoC.Config::class.java, CoreIoC.Config(this))
        startKoin(LambdaAdapter(1, this, ModulesFactory()) as KoinApplication.() -> Unit)
    }
}
