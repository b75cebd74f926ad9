/*
 * Runs one of several small actions on a single untyped argument, chosen by the integer id fixed
 * at construction, so one class can serve in place of many separate lambdas. Most ids treat the
 * argument as a Koin Module, register definitions into it and return Unit, as a module-building
 * block expects. The remaining ids convert a value and return the result: a string to a Uri or
 * Intent, a Uri to a view Intent, a JSONObject field to a string, or a sequence to its iterator.
 * No state is kept apart from id, so an instance can be invoked any number of times and in any
 * order. The file-level suppression covers the unchecked casts of definition objects to
 * Definition<T>.
 */
@file:Suppress("UNCHECKED_CAST")

package app.di

import android.app.Application
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsModules
import context.ContextHolder as AppInfoProvider
import context.ContextProvider as AppInfoRepository
import context.DependencyMarker as AppInfoUpdater
import app.di4.AppModules
import analytics.appsflyer.AppsFlyerPlugin
import tracking.AppsFlyerTracker
import attribution.AttributionDataSource
import attribution.AttributionTracker
import auth.AuthModules
import base.BaseModules
import app.storage2.TokenProvider as BrazeService
import app.storage2.LocalStore as DefaultBrazeService
import cache.CacheReader
import cache.CacheWriter
import app.garririo.MemoryCache
import com.google.gson.Gson
import app.config2.ConfigStore as ConfigReader
import app.config2.AppConfig2 as ConfigStore
import app.config2.ProductSessionClearer as ConfigWriter
import consent.ConsentModules
import app.webview.plugins2.AmplitudeSyncer
import container.ContainerModules
import app.webview.plugins2.DeeplinkHostGuard as DeepLinkHandler
import app.webview.plugins2.CookiePluginSet as DeeplinkHostGuard
import app.webview.plugins2.DefaultUrlHolder
import app.webview.plugins2.CookiePluginSource as HostGuard
import app.webview.plugins2.PluginRegistry as PluginLookup
import container.PluginModules
import app.webview.plugins2.PluginRegistry
import app.appinfo.AppInfoCookieProvider
import app.di3.CoreModules
import app.webview.plugins.CorePlugin
import app.deeplink.DeepLinkViewModel
import app.experiment.StaticExperimentConfig
import app.games.category.GameCategory
import geolocation.GeolocationModules
import jsbridge.GsonJsEventSender
import jsbridge.JsEventBridge as JsEventBus
import jsbridge.ModuleListener as JsEventObserver
import jsbridge.JsEventPublisher
import jsbridge.JsEventSender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.location.errorlauncher.Notifier as LocationConnector
import app.location.errorlauncher.LocationErrorLauncherPlugin as LocationPlugin
import app.location.errorlauncher.LocationPluginConnector
import app.troubleshooter.ReportAdapter as DefaultLocationErrorLauncher
import session.EventTracker as LocationErrorLauncher
import com.google.android.gms.tasks.OnCompleteListener as GeofenceAddCallback
import app.flow2.GeofenceAddCallback as GeofenceRegistrar
import app.flow2.LocationPermissionRequester
import app.datadog.DeeplinkLogger as DatadogDeeplinkLogger
import app.datadog.DatadogSetup as DatadogLogger
import app.datadog.DataDogConfiguration as DatadogSetup
import app.datadog.Logger2 as DeeplinkLogger
import app.datadog.CallbackRequest as Logger
import app.consent.ConsentManager as DeepLinkRouter
import dependency.ContextDependency as IntentFactory
import network.NetworkModules
import notification.NotificationPermissionRequester
import app.notifications.NotificationsHandler
import org.json.JSONObject
import app.di.ServiceDefinition as ComponentDefinitions
import app.di.ServiceModuleFactory as ModuleDefinitions
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import payments.PaymentModules
import permissions.bridge.LocationPermissionBridge
import permissions.bridge.NotificationPermissionBridge
import permissions.bridge.PrivacyPermissionBridge
import permission.PermissionManager
import permissions.FeatureFlags as PermissionStatusProvider
import permissions.PermissionStatusStore
import webbridge.HttpClientProvider as ContainerPlugin
import plugins.PluginCollection
import plugins.PluginDispatcher
import app.core.AppLogger as PluginEventBridge
import app.core.ItemCache as PluginManager
import push.PushModule
import remoteconfig.RemoteConfigModules
import app.tasks.EmptyTask as RemoteSalesforceConfigSource
import app.tasks.LifecycleComponent as SalesforceInitializer
import app.tasks.ConfigurationHolder as SalesforceManager
import app.tasks.Task2 as SalesforceMessenger
import salesforceconfig.DefaultSalesforceConfiguration
import app.salesforce.SalesforceConfigSource
import salesforceconfig.SalesforceConfiguration
import app.salesforce.SalesforceConfiguration as SdkHelper
import session.SessionModules
import settings.SettingsModules
import app.koin.KoinModules
import keyvalue.KeyValueStore
import application.AppContextProvider as SharedPreferencesStore
import app.orders.OrderSyncService
import tracking.TrackingModules
import tracking.TrackingSdkModules
import app.ui2.ContextHolder as DefaultTroubleshooter
import app.ui2.GeolocationTroubleshooterViewModel
import app.ui2.Preferences as Troubleshooter
import Af.GeometryUtils
import wallet.container.WalletContainer
import app.marker.ApiService as WalletReader
import app.marker.WalletRepository
import app.marker.Marker as WalletWriter
import webcontainer.WebContainerModules
import app.pelmeto.ProductHolder
import app.pelmeto.SentryCacheHandler
import app.pelmeto.WebViewIntentFactory
import webview.WebViewModel

/**
 * Koin module declarations and small conversion lambdas, selected by [id].
 */
class ModuleSetupLambda(
    val id: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts p1 to the type it needs before using it, so passing the wrong kind of
     * value for an id throws instead of returning. Any id not listed, including negatives and
     * values above 28, reaches the final branch. That branch casts p1 to CoroutineContext.Element
     * and returns it only if it is a CoroutineDispatcher, otherwise null. For example,
     * ModuleSetupLambda(7).invoke("app:home") yields a Uri, while ModuleSetupLambda(7).invoke(42)
     * throws.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val module = p1 as Module
            // Koin single keeps one instance per container, while factory builds a new instance on
            // every lookup; bind adds ContainerPlugin as an extra type under which the same
            // definition can be found. The cast to Definition<LocationPlugin> checks at runtime
            // only that the object is a two-argument function, because the type argument is
            // erased, so a mismatch appears only when Koin first resolves it.
            module.single(definition = ComponentDefinitions(2, 2) as Definition<LocationPlugin>) bind ContainerPlugin::class
            module.factory(definition = ComponentDefinitions(2, 0) as Definition<DefaultTroubleshooter>) bind Troubleshooter::class
            module.factory(definition = ComponentDefinitions(2, 1) as Definition<DefaultLocationErrorLauncher>) bind LocationErrorLauncher::class
            // Registered without bind, so it is found only under
            // GeolocationTroubleshooterViewModel itself, and each request gets a fresh object.
            module.factory(definition = ModuleDefinitions(0) as Definition<GeolocationTroubleshooterViewModel>)
            module.single(definition = ComponentDefinitions(2, 3) as Definition<LocationPluginConnector>) bind LocationConnector::class
            Unit
        }

        1 -> {
            val module = p1 as Module
            // binds registers one instance under both JsEventPublisher and JsEventObserver, so
            // publishers and observers resolved through those types share the same JsEventBus
            // singleton.
            module.single(definition = ComponentDefinitions(2, 5) as Definition<JsEventBus>) binds arrayOf(
                JsEventPublisher::class,
                JsEventObserver::class
            )
            module.factory(definition = ComponentDefinitions(2, 4) as Definition<GsonJsEventSender>) bind JsEventSender::class
            Unit
        }

        // This is not a module branch. It hands the key created_date and the JSONObject to
        // GeometryUtils.readDate and returns that call's result unchanged.
        2 -> GeometryUtils.readDate("created_date", p1 as JSONObject)

        3 -> {
            val module = p1 as Module
            // A single instance is exposed under ConfigReader and ConfigWriter, so readers and
            // writers resolved from the container share one ConfigStore.
            module.single(definition = ModuleDefinitions(1) as Definition<ConfigStore>) binds arrayOf(
                ConfigReader::class,
                ConfigWriter::class
            )
            Unit
        }

        4 -> {
            val module = p1 as Module
            module.single(definition = ComponentDefinitions(2, 6) as Definition<AppInfoRepository>) binds arrayOf(
                AppInfoProvider::class,
                AppInfoUpdater::class
            )
            Unit
        }

        5 -> {
            val module = p1 as Module
            // Two unrelated singletons are grouped under one id, and each keeps its own instance.
            module.single(definition = ModuleDefinitions(2) as Definition<SharedPreferencesStore>) bind KeyValueStore::class
            module.single(definition = ComponentDefinitions(2, 7) as Definition<AppInfoCookieProvider>) bind CorePlugin::class
            Unit
        }

        6 -> {
            val module = p1 as Module
            module.single(definition = ComponentDefinitions(2, 8) as Definition<MemoryCache>) binds arrayOf(
                CacheReader::class,
                CacheWriter::class
            )
            // Several ids in this class bind ContainerPlugin. A Koin getAll<ContainerPlugin>()
            // lookup collects every definition bound to that type, and each keeps its own single
            // or factory lifetime.
            module.single(definition = ComponentDefinitions(2, 9) as Definition<OrderSyncService>) bind ContainerPlugin::class
            Unit
        }

        // Ids 7, 11 and 12 all parse a string into a Uri. Uri.parse does not validate the text, so
        // malformed input still yields a Uri, and problems show only when its parts are read.
        7 -> Uri.parse(p1 as String)

        // Ids 8 and 14 wrap a Uri in an ACTION_VIEW Intent without setting a component or flags,
        // leaving target selection to whoever starts it.
        8 -> Intent(Intent.ACTION_VIEW, p1 as Uri)

        9 -> {
            val module = p1 as Module
            // DatadogSetup is bound only to its own type, while the two logger singletons after it
            // are also reachable under Logger and DeeplinkLogger respectively.
            module.single(definition = ModuleDefinitions(3) as Definition<DatadogSetup>)
            module.single(definition = ComponentDefinitions(2, 10) as Definition<DatadogLogger>) bind Logger::class
            module.single(definition = ComponentDefinitions(2, 11) as Definition<DatadogDeeplinkLogger>) bind DeeplinkLogger::class
            Unit
        }

        10 -> {
            val module = p1 as Module
            // One AppsFlyerTracker instance answers lookups for both AttributionTracker and
            // AttributionDataSource.
            module.single(definition = ModuleDefinitions(4) as Definition<AppsFlyerTracker>) binds arrayOf(
                AttributionTracker::class,
                AttributionDataSource::class
            )
            module.single(definition = ComponentDefinitions(2, 12) as Definition<AppsFlyerPlugin>) bind ContainerPlugin::class
            // Because this is a factory, each resolution of DeepLinkViewModel builds a new object
            // rather than sharing one.
            module.factory(definition = ModuleDefinitions(5) as Definition<DeepLinkViewModel>)
            Unit
        }

        11 -> Uri.parse(p1 as String)

        12 -> Uri.parse(p1 as String)

        // Unlike ids 11 and 12, this parses the string with URI_INTENT_SCHEME into a full Intent,
        // whose action, component and extras come from the string. Intent.parseUri throws
        // URISyntaxException on text it cannot parse.
        13 -> Intent.parseUri(p1 as String, Intent.URI_INTENT_SCHEME)

        14 -> Intent(Intent.ACTION_VIEW, p1 as Uri)

        15 -> {
            val module = p1 as Module
            module.single(definition = ModuleDefinitions(6) as Definition<DefaultBrazeService>) bind BrazeService::class
            // Ids 15 and 16 both register an Application.ActivityLifecycleCallbacks singleton, and
            // only the named qualifier tells them apart. Resolving that type without the matching
            // name finds neither of them.
            module.single(
                named("BrazeActivityLifecycleCallbackListener"),
                definition = ModuleDefinitions(7) as Definition<Application.ActivityLifecycleCallbacks>
            )
            module.single(definition = ComponentDefinitions(2, 13) as Definition<NotificationsHandler>) bind ContainerPlugin::class
            Unit
        }

        16 -> {
            val module = p1 as Module
            // The SalesforceManager singleton is shared under SalesforceInitializer and
            // SalesforceMessenger, so both types resolve to one instance.
            module.single(definition = ComponentDefinitions(2, 16) as Definition<SalesforceManager>) binds arrayOf(
                SalesforceInitializer::class,
                SalesforceMessenger::class
            )
            module.single(definition = ModuleDefinitions(8) as Definition<SdkHelper>)
            // This factory is bound to SalesforceConfigSource, so each request for that type
            // builds a new RemoteSalesforceConfigSource.
            module.factory(definition = ComponentDefinitions(2, 14) as Definition<RemoteSalesforceConfigSource>) bind SalesforceConfigSource::class
            module.single(
                named("SalesforceActivityLifecycleCallbacks"),
                definition = ModuleDefinitions(9) as Definition<Application.ActivityLifecycleCallbacks>
            )
            module.factory(definition = ComponentDefinitions(2, 15) as Definition<DefaultSalesforceConfiguration>) bind SalesforceConfiguration::class
            module.single(definition = ModuleDefinitions(10) as Definition<StaticExperimentConfig>)
            Unit
        }

        17 -> {
            val module = p1 as Module
            // Both permission requesters bind PermissionManager, and their named qualifiers keep
            // the two bindings distinct. Callers must ask with the name, such as
            // named("locationPermissionManager"), to get a specific one.
            module.factory(
                named("notificationPermissionManager"),
                ModuleDefinitions(12) as Definition<NotificationPermissionRequester>
            ) bind PermissionManager::class
            module.factory(
                named("locationPermissionManager"),
                ModuleDefinitions(11) as Definition<LocationPermissionRequester>
            ) bind PermissionManager::class
            // The two permission-request bridges are factories, so each lookup builds new ones,
            // whereas PrivacyPermissionBridge below is a shared singleton.
            module.factory(definition = ComponentDefinitions(2, 17) as Definition<LocationPermissionBridge>) bind ContainerPlugin::class
            module.factory(definition = ComponentDefinitions(2, 18) as Definition<NotificationPermissionBridge>) bind ContainerPlugin::class
            module.single(definition = ComponentDefinitions(2, 19) as Definition<PrivacyPermissionBridge>) bind ContainerPlugin::class
            module.single(definition = ComponentDefinitions(2, 20) as Definition<PermissionStatusStore>) bind PermissionStatusProvider::class
            // GeofenceRegistrar is also bound to the OnCompleteListener type imported as
            // GeofenceAddCallback, so it can be injected where that listener type is requested.
            module.single(definition = ComponentDefinitions(2, 21) as Definition<GeofenceRegistrar>) bind GeofenceAddCallback::class
            Unit
        }

        // Returns an iterator over the sequence. A sequence that can be iterated only once throws
        // if an iterator was already taken from it.
        18 -> (p1 as Sequence<*>).iterator()
        // Identity: returns the argument exactly as given, including null.
        19 -> p1
        // A null check returned as a Boolean; any non-null argument gives false.
        20 -> p1 == null
        // JSONObject.getString throws JSONException when the key is missing and converts a
        // non-string value to its string form, so a number 5 under token comes back as "5". Id 22
        // does the same for api_url.
        21 -> (p1 as JSONObject).getString("token")
        22 -> (p1 as JSONObject).getString("api_url")

        23 -> {
            val module = p1 as Module
            // One WalletRepository serves lookups for both WalletReader and WalletWriter.
            module.single(definition = ModuleDefinitions(13) as Definition<WalletRepository>) binds arrayOf(
                WalletReader::class,
                WalletWriter::class
            )
            module.single(definition = ComponentDefinitions(2, 22) as Definition<WalletContainer>) bind ContainerPlugin::class
            Unit
        }

        // Ignores the argument and returns Unit, so it can act as a module block that registers
        // nothing.
        24 -> Unit

        25 -> {
            val module = p1 as Module
            // includes attaches the listed modules to this one, so loading this module also loads
            // their definitions.
            module.includes(ContainerModules.modules)
            module.includes(PluginModules.modules)
            Unit
        }

        26 -> {
            val module = p1 as Module
            // Gathers the base, infrastructure and feature modules into one module and then adds
            // its own definitions, so loading this single module brings in everything listed here.
            module.includes(BaseModules.modules)
            module.single(definition = ModuleDefinitions(25) as Definition<DefaultUrlHolder>)
            module.single(definition = ModuleDefinitions(19) as Definition<Gson>)
            module.single(definition = ModuleDefinitions(20) as Definition<CoroutineScope>)
            module.single(definition = ModuleDefinitions(21) as Definition<GameCategory>)
            module.includes(NetworkModules.modules)
            module.includes(SettingsModules.modules)
            module.includes(CoreModules.coreModule)
            module.includes(SessionModules.modules)
            module.includes(PushModule.module)
            module.includes(FeatureModules.modules)
            module.includes(PushModule.module)
            module.includes(AnalyticsModules.modules)
            module.includes(TrackingModules.modules)
            module.includes(TrackingSdkModules.modules)
            module.includes(ConsentModules.modules)
            module.includes(AppModules.appModule)
            module.includes(AuthModules.modules)
            module.includes(GeolocationModules.modules)
            module.includes(RemoteConfigModules.modules)
            module.includes(PaymentModules.modules)
            module.includes(KoinModules.modules)
            module.includes(WebContainerModules.modules)
            // DeepLinkHandler is a single instance that is also reachable under DeepLinkRouter.
            module.single(definition = ModuleDefinitions(22) as Definition<DeepLinkHandler>) bind DeepLinkRouter::class
            module.factory(definition = ModuleDefinitions(23) as Definition<WebViewModel>)
            module.factory(definition = ModuleDefinitions(24) as Definition<SentryCacheHandler>)
            module.factory(definition = ComponentDefinitions(2, 23) as Definition<WebViewIntentFactory>) bind IntentFactory::class
            module.single(definition = ModuleDefinitions(17) as Definition<PluginRegistry>) bind PluginLookup::class
            module.factory(definition = ComponentDefinitions(2, 24) as Definition<DeeplinkHostGuard>) bind HostGuard::class
            // Plain Boolean and String values are registered with names because several String
            // singletons coexist. Resolving one needs its exact qualifier, such as
            // named("SAFE_AREA_COLOR_TOP").
            module.single(named("IS_FULL_SCREEN"), definition = ModuleDefinitions(14) as Definition<Boolean>)
            module.single(named("SAFE_AREA_COLOR_TOP"), definition = ModuleDefinitions(15) as Definition<String>)
            module.single(named("SAFE_AREA_COLOR_BOTTOM"), definition = ModuleDefinitions(16) as Definition<String>)
            module.single(definition = ModuleDefinitions(18) as Definition<ProductHolder>)
            Unit
        }

        27 -> {
            val module = p1 as Module
            // AmplitudeSyncer is a factory with no extra binding, so each request creates a new
            // instance found only under its own type.
            module.factory(definition = ComponentDefinitions(2, 25) as Definition<AmplitudeSyncer>)
            Unit
        }

        28 -> {
            val module = p1 as Module
            // The PluginManager singleton answers for both PluginCollection and PluginDispatcher,
            // so lookups through either type resolve to the same instance.
            module.single(definition = ComponentDefinitions(2, 27) as Definition<PluginManager>) binds arrayOf(
                PluginCollection::class,
                PluginDispatcher::class
            )
            // PluginEventBridge is a factory bound only to its own type, so every lookup returns a
            // new object.
            module.factory(definition = ComponentDefinitions(2, 26) as Definition<PluginEventBridge>)
            Unit
        }

        else -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
    }
}
