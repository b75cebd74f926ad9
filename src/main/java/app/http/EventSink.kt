package app.http

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The event-sink module that the root module of SwitchLambda kind 16 includes. The first commit
 * holds no definitions for it, so it defines nothing.
 */
object EventSink {
    @JvmField
    val module: Module = module { }
}
