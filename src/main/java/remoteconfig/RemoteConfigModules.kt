package remoteconfig

import jsbridge.RemoteSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The remote source that the page event bus is built with (ServiceDefinition directive 5). No file
 * defines it or reads a member of it, so the one instance is a bare one.
 */
object RemoteConfigModules {
    val modules: List<Module> = listOf(module { single<RemoteSource> { object : RemoteSource {} } })
}
