package base

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's key-value store, app-info cookie plug-in and in-memory cache (ModuleSetupLambda cases 5 and 6). */
@Suppress("UNCHECKED_CAST")
object BaseModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(5) as Module.() -> Unit), module(false, ModuleSetupLambda(6) as Module.() -> Unit))
}
