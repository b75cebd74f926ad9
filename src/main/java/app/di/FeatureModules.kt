package app.di

import app.feature.FeatureModule
import org.koin.core.module.Module

/** The Amplitude feature flags with their defaults and web plug-in (ModuleInitializer kinds 11 and 12). */
object FeatureModules {
    val modules: List<Module> = listOf(FeatureModule.module)
}
