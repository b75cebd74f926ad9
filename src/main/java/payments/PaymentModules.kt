package payments

import app.di.ModuleSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The wallet repository and plug-in (ModuleSetupLambda case 23). */
@Suppress("UNCHECKED_CAST")
object PaymentModules {
    val modules: List<Module> = listOf(app.di5.DiModules.appModule)
}
