package analytics

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** Datadog logging and the Amplitude syncer (ModuleSetupLambda cases 9 and 27). */
@Suppress("UNCHECKED_CAST")
object AnalyticsModules {
    val modules: List<Module> = listOf(module(false, ModuleSetupLambda(9) as Module.() -> Unit), module(false, ModuleSetupLambda(27) as Module.() -> Unit))
}
