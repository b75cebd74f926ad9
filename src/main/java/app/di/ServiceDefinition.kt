/*
 * Builds every dependency for Koin through one function type: each registration creates a
 * ServiceDefinition with its own directive, and Koin later calls invoke with the resolving Scope.
 * The directive picks exactly one constructor, and that constructor's arguments are pulled from
 * the same scope by class. Resolution is therefore recursive, and several branches depend on
 * objects that other branches of this same function produce. The ParametersHolder is never read,
 * so caller-supplied parameters have no effect on what gets built.
 */
package app.di

import app.geolocation.LocationGuard as Analytics
import app.analytics.amplitude.AnalyticsClient as ConfigStore
import app.jurisdiction.AccountStore
import app.appinfo.AppInfoCookieProvider
import app.config.ConfigRepository
import app.core.AppLogger
import app.core.ItemCache
import jsbridge.JsEventPublisher as ProfileSource
import context.ContextProvider
import app.datadog.DataDogConfiguration
import app.datadog.DatadogSetup
import app.datadog.DeeplinkLogger
import app.datadog.Logger2
import app.experiment.StaticExperimentConfig
import permissions.FeatureFlags
import permissions.PermissionStatusStore as LeadCache
import app.flow2.GeofenceAddCallback
import app.location.errorlauncher.LocationErrorLauncherPlugin
import app.location.errorlauncher.LocationPluginConnector
import app.location.errorlauncher.Notifier
import app.analytics.usermanagement.LoginStore
import kotlinx.coroutines.Dispatchers as ApplicationLifecycle
import app.marker.WalletRepository as Marker
import app.notifications.NotificationsHandler
import app.orders.OrderSyncService
import attribution.AttributionTracker as ReminderRepository
import app.troubleshooter.ReportAdapter
import app.garririo.MemoryCache as CacheBackend
import app.garririo.MemoryCache
import app.salesforce.SalesforceConfiguration
import salesforceconfig.DefaultSalesforceConfiguration as SdkHelper
import app.storage2.TokenProvider
import app.tasks.ConfigurationHolder
import app.tasks.EmptyTask
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import app.ui2.ContextHolder
import app.ui2.Preferences
import app.pelmeto.WebViewIntentFactory
import app.webview.plugins2.AmplitudeSyncer
import app.webview.plugins2.CookiePluginSet
import keyvalue.KeyValueStore
import analytics.appsflyer.AppsFlyerPlugin
import jsbridge.GsonJsEventSender
import jsbridge.JsEventBridge
import jsbridge.RemoteSource
import location.LocationBridge
import media.convert.CameraImageConverter
import permissions.bridge.LocationPermissionBridge
import permissions.bridge.NotificationPermissionBridge
import permissions.bridge.PrivacyPermissionBridge
import wallet.container.WalletContainer

import android.content.Context

import com.google.gson.Gson

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers

// Koin definition lambda; [directive] selects which dependency is built.
class ServiceDefinition(arity: Int, val directive: Int) : Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each scope.get call asks Koin for the definition registered for that class and throws if
     * none exists, so an unregistered dependency fails here at resolution time. Registration by
     * itself does not fail. The return type is Any? because one function serves every directive,
     * and Koin casts the result to the registered type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (directive) {
            0 -> ContextHolder(scope.get(Context::class))
            // LocationPluginConnector is itself produced by directive 3 below, so resolving
            // directive 1 also runs directive 3 unless Koin already holds an instance.
            1 -> ReportAdapter(scope.get<LocationPluginConnector>(LocationPluginConnector::class))
            // The CoroutineScope, Notifier and Gson are resolved from the scope, so this plugin
            // shares them with every other consumer of those definitions.
            2 -> LocationErrorLauncherPlugin(
                scope.get(CoroutineScope::class),
                scope.get(Notifier::class),
                scope.get(Gson::class)
            )
            // Named arguments bind the Preferences and Analytics lookups to the constructor
            // parameters navigator and getLocationStatusUseCase, whatever those types are called
            // here.
            3 -> LocationPluginConnector(
                navigator = scope.get(Preferences::class),
                getLocationStatusUseCase = scope.get(Analytics::class),
                coroutineScope = scope.get(CoroutineScope::class)
            )
            // Both JS-bridge entries take their collaborators from the scope, and the RemoteSource
            // and ProfileSource types are not built in this function.
            4 -> GsonJsEventSender(scope.get<ProfileSource>(ProfileSource::class), scope.get(Gson::class))
            5 -> JsEventBridge(scope.get(CoroutineScope::class), scope.get<RemoteSource>(RemoteSource::class))
            6 -> ContextProvider(scope.get(Context::class))
            7 -> AppInfoCookieProvider(scope.get<KeyValueStore>(KeyValueStore::class))
            // MemoryCache and ItemCache at 27 take no arguments, so building them never touches
            // the scope.
            8 -> MemoryCache()
            // This needs the AppLogger built by directive 26, along with the shared CoroutineScope
            // and Gson.
            9 -> OrderSyncService(
                scope.get(CacheBackend::class),
                scope.get(CoroutineScope::class),
                scope.get(Gson::class),
                scope.get<AppLogger>(AppLogger::class)
            )
            // The setup receives the Android Context and a DataDogConfiguration, and both must be
            // registered elsewhere in the module.
            10 -> DatadogSetup(
                context = scope.get(Context::class),
                dataDogConfiguration = scope.get<DataDogConfiguration>(DataDogConfiguration::class)
            )
            11 -> DeeplinkLogger()
            12 -> AppsFlyerPlugin(
                appsflyer = scope.get<ReminderRepository>(ReminderRepository::class),
                gson = scope.get(Gson::class)
            )
            13 -> NotificationsHandler(
                notifications = scope.get<TokenProvider>(TokenProvider::class),
                gson = scope.get(Gson::class)
            )
            // The ConfigurationHolder lookup runs before the object is constructed, but its result
            // is not passed on. Its only effect is that directive 16 is resolved first, and a
            // missing definition throws here.
            14 -> {
                scope.get<ConfigurationHolder>(ConfigurationHolder::class)
                EmptyTask()
            }
            // This branch follows the same pattern as directive 14: ConfigurationHolder is
            // resolved first, then a SdkHelper is returned.
            15 -> {
                scope.get<ConfigurationHolder>(ConfigurationHolder::class)
                SdkHelper()
            }
            // The holder wraps the SalesforceConfiguration, and directives 14 and 15 both resolve
            // it.
            16 -> ConfigurationHolder(scope.get(SalesforceConfiguration::class))
            // The location and notification bridges take identical arguments and differ only in
            // the class they construct.
            17 -> LocationPermissionBridge(
                permissionConnector = scope.get(FeatureFlags::class),
                coroutineScope = scope.get(CoroutineScope::class),
                gson = scope.get(Gson::class)
            )
            18 -> NotificationPermissionBridge(
                permissionConnector = scope.get(FeatureFlags::class),
                coroutineScope = scope.get(CoroutineScope::class),
                gson = scope.get(Gson::class)
            )
            // Only Gson is needed, so this bridge does not depend on FeatureFlags or the coroutine
            // scope.
            19 -> PrivacyPermissionBridge(gson = scope.get(Gson::class))
            20 -> LeadCache()
            // The Context is fetched and discarded, so resolving 21 throws if no Context is
            // registered, even though GeofenceAddCallback takes no arguments.
            21 -> {
                scope.get<Context>(Context::class)
                GeofenceAddCallback()
            }
            // This needs the AppLogger from directive 26, which is passed as getHandler.
            22 -> WalletContainer(
                wallet = scope.get<Marker>(Marker::class),
                scope = scope.get(CoroutineScope::class),
                gson = scope.get(Gson::class),
                getHandler = scope.get<AppLogger>(AppLogger::class)
            )
            23 -> WebViewIntentFactory(scope.get(Context::class))
            // The appInfoCookiePlugin argument is the AppInfoCookieProvider that directive 7
            // builds.
            24 -> CookiePluginSet(
                jurisdictionCookiePlugin = scope.get<AccountStore>(AccountStore::class),
                salesforceCookiePlugin = scope.get<StaticExperimentConfig>(StaticExperimentConfig::class),
                appInfoCookiePlugin = scope.get<AppInfoCookieProvider>(AppInfoCookieProvider::class)
            )
            25 -> AmplitudeSyncer(
                amplitudeWrapper = scope.get<ConfigStore>(ConfigStore::class),
                amplitudeUmWrapper = scope.get<LoginStore>(LoginStore::class)
            )
            // Directives 9 and 22 consume this logger, so it must resolve for either of them to be
            // built.
            26 -> AppLogger(gson = scope.get(Gson::class), logger = scope.get<Logger2>(Logger2::class))
            27 -> ItemCache()
            // The bridge gets configuration through ConfigRepository and serialises through the
            // shared Gson.
            28 -> LocationBridge(
                configuration = scope.get<ConfigRepository>(ConfigRepository::class),
                gson = scope.get(Gson::class)
            )
            else -> {
                // Every directive outside 0 to 28, including negative ones, lands here. The
                // branch's value is the converter named on its last line, and the dispatcher
                // references before it only evaluate those objects.
                val converter = CameraImageConverter()
                CoroutineDispatchers
                ApplicationLifecycle.IO
                Dispatchers.Main
                converter
            }
        }
    }
}
