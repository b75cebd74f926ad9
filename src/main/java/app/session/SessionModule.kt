package app.session

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The session module that the root module of SwitchLambda kind 16 includes. The first commit holds
 * no definitions for it, so it defines nothing.
 */
object SessionModule {
    @JvmField
    val module: Module = module { }
}
