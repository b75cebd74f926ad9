package app.auth

import app.screens.SwitchFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The accounts repository and the accounts web plug-ins (SwitchFunction1 kind 7); the root module
 * of SwitchLambda kind 16 includes it.
 */
@Suppress("UNCHECKED_CAST")
object AuthModule {
    @JvmField
    val module: Module = module(false, SwitchFunction1(7) as Module.() -> Unit)
}
