package app.tracking

import app.screens.SwitchFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The analytics tracker (SwitchFunction1 kind 6); the root module of SwitchLambda kind 16 includes
 * it.
 */
@Suppress("UNCHECKED_CAST")
object TrackingModule {
    @JvmField
    val module: Module = module(false, SwitchFunction1(6) as Module.() -> Unit)
}
