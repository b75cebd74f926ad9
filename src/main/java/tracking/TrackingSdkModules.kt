package tracking

import org.koin.core.module.Module

/** The root module includes this part; none of its definitions is in the code, so it holds no module. */
object TrackingSdkModules {
    val modules: List<Module> = emptyList()
}
