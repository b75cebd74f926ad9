package session

import app.screens.SwitchFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/** The signed-in user's store: the app preferences reader and the login repository (SwitchFunction1 case 22). */
@Suppress("UNCHECKED_CAST")
object SessionModules {
    val modules: List<Module> = listOf(module(false, SwitchFunction1(22) as Module.() -> Unit))
}
