package core.regions.di

import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import regions.CoreRegions

/**
 * The shared CoreRegions (app.factory.DependencyFactory's default kind reads it): built once, on
 * the first read, with the Application's context and its own Main scope.
 */
val coreRegions: Lazy<CoreRegions> = lazy {
    CoreRegions(CoreIoC.instance.requireApplicationContext(), CoroutineScope(SupervisorJob() + Dispatchers.Main))
}
