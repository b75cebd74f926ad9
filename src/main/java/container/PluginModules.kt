package container

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The plug-in manager and its event bridge (ModuleSetupLambda case 28). */
@Suppress("UNCHECKED_CAST")
object PluginModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(28) as Module.() -> Unit))
}
