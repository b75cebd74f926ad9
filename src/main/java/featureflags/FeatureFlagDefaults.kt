package featureflags

import app.di11.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the feature flags module (ModuleInitializer kind 11) pulls in with the Amplitude feature
 * flags: the feature flags web plug-in (ModuleInitializer kind 12), so that both load together.
 */
@Suppress("UNCHECKED_CAST")
object FeatureFlagDefaults {
    @JvmField
    val module: Module = module(false, ModuleInitializer(12) as Module.() -> Unit)
}
