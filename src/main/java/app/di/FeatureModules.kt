package app.di

import app.feature.FeatureModule
import app.theme.ThemeLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Amplitude feature flags with their defaults and web plug-in (ModuleInitializer kinds 11 and 12), and the Play
 * in-app update that two of the flags turn on (ThemeLambda kind 4: the update manager and the updater).
 */
@Suppress("UNCHECKED_CAST")
object FeatureModules {
    val modules: List<Module> = listOf(FeatureModule.module, module(false, ThemeLambda(4) as Module.() -> Unit))
}
