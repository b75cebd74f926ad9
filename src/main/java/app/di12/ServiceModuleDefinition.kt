/*
 * Builds one dependency for a Koin container. invoke receives the scope and parameters that Koin
 * passes in and picks a branch by the index fixed at construction. It then resolves that branch's
 * dependencies from the scope and returns a new instance. The parameters holder is never read, so
 * every value comes from scope lookups.
 */
package app.di12

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One class serves several definitions: arity goes to the Lambda base, and index selects which
 * object invoke builds.
 */
class ServiceModuleDefinition(arity: Int, private val index: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            // The location enforcer's JS event sender, the geolocation module's AdsRepository
            // (ServiceModules 25).
            0 -> scope.get<app.geolocation.AdsRepository>()
            1 -> {
                // The enforcer is resolved before FooterFeature is created. If the enforcer has no
                // definition, Koin throws and no footer is built.
                scope.get<app.geolocation2.GeolocationEnforcer>()
                app.geolocation.FooterFeature()
            }
            2 -> {
                val apiConfig = scope.get<api.ApiConfig>()
                val walletBinding = scope.get<app.geolocation.AdsRepository>()
                val gson = scope.get<com.google.gson.Gson>()
                app.location.enforcer.LocationEnforcerPlugin(apiConfig, walletBinding, gson)
            }
            3 -> {
                val configProvider = scope.get<feedback.ConfigProvider>()
                val gson = scope.get<com.google.gson.Gson>()
                plugin.alchemer.AlchemerPlugin(configProvider, gson)
            }
            4 -> {
                val appPreferences = scope.get<app.analytics.amplitude.FeatureFlagProvider>()
                val gson = scope.get<com.google.gson.Gson>()
                val coroutineScope = scope.get<kotlinx.coroutines.CoroutineScope>()
                val logger = scope.get<app.core.AppLogger>()
                amplitude.bridge.FeatureFlagsPlugin(appPreferences, gson, coroutineScope, logger)
            }
            5 -> {
                val configStore = scope.get<app.analytics.amplitude.AnalyticsClient>()
                val gson = scope.get<com.google.gson.Gson>()
                amplitude.bridge.AmplitudePlugin(configStore, gson)
            }
            else -> {
                val appDomain = scope.get<appdomain.AppDomain2>()
                val coreConfigEnvironment = scope.get<app.di10.CoreConfigEnvironmentUseCase>()
                val context = scope.get<android.content.Context>()
                app.config.AppCoreConfig(appDomain, coreConfigEnvironment, context)
            }
        }
    }
}
