package push

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** Braze, its lifecycle callbacks and the notifications plug-in (ModuleSetupLambda case 15). */
@Suppress("UNCHECKED_CAST")
object PushModule {
    val module: Module = module(false, ModuleSetupLambda(15) as Module.() -> Unit)
}
