package app.feature

import app.di11.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The feature flags and their defaults (ModuleInitializer kind 11); the root module of
 * SwitchLambda kind 16 includes it.
 */
@Suppress("UNCHECKED_CAST")
object FeatureModule {
    @JvmField
    val module: Module = module(false, ModuleInitializer(11) as Module.() -> Unit)
}
