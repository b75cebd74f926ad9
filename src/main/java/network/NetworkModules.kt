package network

import app.di7.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The external URL launcher and its web plug-in (SwitchLambda case 0). */
@Suppress("UNCHECKED_CAST")
object NetworkModules {
    val modules: List<Module> = listOf(module(false, SwitchLambda(0) as Module.() -> Unit))
}
