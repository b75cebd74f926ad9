package consent

import app.di11.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/** The feedback surveys (Alchemer over Apptentive): its wrapper, lifecycle listeners and web plug-in (ModuleInitializer case 8). */
@Suppress("UNCHECKED_CAST")
object ConsentModules {
    val modules: List<Module> = listOf(module(false, ModuleInitializer(8) as Module.() -> Unit))
}
