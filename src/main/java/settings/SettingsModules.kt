package settings

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The config store and the app-info repository (ModuleSetupLambda cases 3 and 4). */
@Suppress("UNCHECKED_CAST")
object SettingsModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(3) as Module.() -> Unit), context.DependencyModules.koinModule)
}
