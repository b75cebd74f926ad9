package geolocation

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The location plug-ins and the geolocation troubleshooter (ModuleSetupLambda case 0). */
@Suppress("UNCHECKED_CAST")
object GeolocationModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(0) as Module.() -> Unit))
}
