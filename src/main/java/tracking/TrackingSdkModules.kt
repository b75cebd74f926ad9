package tracking

import app.security.SecurityModule
import org.koin.core.module.Module

/** The fraud-monitoring SDK (Sift) with its cache store (SecurityModule, SwitchLambda case 22). */
object TrackingSdkModules {
    val modules: List<Module> = listOf(SecurityModule.module)
}
