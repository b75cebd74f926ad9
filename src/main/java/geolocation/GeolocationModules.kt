package geolocation

import app.di.ModuleSetupLambda
import app.di11.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The location plug-ins and the geolocation troubleshooter (ModuleSetupLambda case 0); the geolocation
 * enforcer, its plug-in and the location services it reads (ModuleInitializer case 7).
 */
@Suppress("UNCHECKED_CAST")
object GeolocationModules {
    val modules: List<Module> = listOf(
        module(false, ModuleSetupLambda(0) as Module.() -> Unit),
        module(false, ModuleInitializer(7) as Module.() -> Unit),
    )
}
