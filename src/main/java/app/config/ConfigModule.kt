package app.config

import app.screens.SwitchFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The configuration repository, its web plug-in and the sync repository (SwitchFunction1 kind 8);
 * the root module of SwitchLambda kind 16 includes it.
 */
@Suppress("UNCHECKED_CAST")
object ConfigModule {
    @JvmField
    val module: Module = module(false, SwitchFunction1(8) as Module.() -> Unit)
}
