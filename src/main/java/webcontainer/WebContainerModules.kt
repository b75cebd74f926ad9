package webcontainer

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The web container: its own definitions and its plug-ins (ModuleSetupLambda case 25). */
@Suppress("UNCHECKED_CAST")
object WebContainerModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(25) as Module.() -> Unit))
}
