package app.koin

import app.di10.PreferencesModule
import org.koin.core.module.Module

/** The product and environment config (ProveSdkClient), its domain and the user entries (SwitchFunction1 case 24). */
object KoinModules {
    val modules: List<Module> = listOf(PreferencesModule.module)
}
