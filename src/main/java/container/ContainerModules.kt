package container

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The page event bus and sender, and the live-chat (Salesforce) set-up (ModuleSetupLambda cases 1 and 16). */
@Suppress("UNCHECKED_CAST")
object ContainerModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(1) as Module.() -> Unit), module(false, ModuleSetupLambda(16) as Module.() -> Unit))
}
