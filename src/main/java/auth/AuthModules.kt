package auth

import app.di7.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The account: its event channel, wrapper, web plug-in, session check and event tracker (SwitchLambda case 25). */
@Suppress("UNCHECKED_CAST")
object AuthModules {
    val modules: List<Module> = listOf(module(false, SwitchLambda(25) as Module.() -> Unit))
}
