package app.security

import app.di7.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The fraud monitor, its activity callbacks and the cache plug-in (SwitchLambda kind 22); the root
 * module of SwitchLambda kind 16 includes it.
 */
@Suppress("UNCHECKED_CAST")
object SecurityModule {
    @JvmField
    val module: Module = module(false, SwitchLambda(22) as Module.() -> Unit)
}
