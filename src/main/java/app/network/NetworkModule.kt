package app.network

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The network module that the root module of SwitchLambda kind 16 includes. The first commit holds
 * no definitions for it, so it defines nothing.
 */
object NetworkModule {
    @JvmField
    val module: Module = module { }
}
