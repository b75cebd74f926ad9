package tracking

import app.di11.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/** The Amplitude analytics client and its web plug-in (ModuleInitializer kind 10). */
@Suppress("UNCHECKED_CAST")
object TrackingModules {
    val modules: List<Module> = listOf(module(false, ModuleInitializer(10) as Module.() -> Unit))
}
