/*
 * Implements a one-argument function whose behaviour is fixed by the index passed at construction.
 * Some indexes read one value from a JSONObject, and the others register Koin definitions into a
 * Module. invoke first declares local Module extension functions, then a when on index casts the
 * argument to the type that branch needs. A read branch returns the value it read; a registration
 * branch returns Unit. Apart from index the object holds no state, so one instance can be invoked
 * repeatedly.
 */
package app.di11

import feedback.AlchemerInitializer
import feedback.AlchemerWrapper
import feedback.ApptentiveAlchemerHost
import feedback.ConfigProvider
import plugin.alchemer.AlchemerPlugin
import app.analytics.amplitude.AmplitudeAnalyticsClient
import app.analytics.amplitude.AmplitudeFeatureFlags
import app.analytics.amplitude.FeatureFlagProvider as AppPreferences
import app.analytics.amplitude.AnalyticsClient as ConfigStore
import amplitude.bridge.AmplitudePlugin
import amplitude.bridge.FeatureFlagsPlugin
import app.config.CoreConfigSource as AnalyticsBinding
import app.config.AppCoreConfig as AnalyticsTracker
import app.config.AppCoreConfig
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import geolocationapi.ApiClient
import api.ApiConfig
import app.ui2.Preferences as ContextAware
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import app.ui2.ContextHolder
import beltanix.BeltaNixViewModel
import app.di6.KoinDefinitionFactory as CoreDefinitions
import app.deeplinks.AppStateStore
import app.deeplinks.DeepLinkHandler
import app.di7.ServiceModules as FactoryDefinitions
import featureflags.FeatureFlagDefaults
import app.geolocation2.GeolocationEnforcer
import app.geolocation2.ProductSessionClearer as GeolocationEnforcerApi
import webbridge.HttpClientProvider
import locationapi.FooterFeatureApi as AdsRepository
import app.geolocation.FooterFeature
import locationapi.LocationTrackerApi as LocationEnforcerHolder
import app.geolocation.LocationGeofenceHandler
import app.geolocation.LocationGuard
import app.geolocation.AdsRepository as LocationTracker
import app.geolocation.WalletBinding
import app.geolocation.LocationEnforcerHolder as WalletFacade
import app.geolocation.WalletFeature
import locationapi.GeofenceHandlerApi
import app.betslip.Analytics as LocationGuardApi
import locationapi.WalletBindingApi
import app.betslip.BetSlipBinding as WalletFacadeApi
import locationapi.WalletFeatureApi
import app.location.enforcer.LocationEnforcerPlugin
import app.di12.ServiceModuleDefinition as ModuleDefinitions
import org.json.JSONObject
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.extensions.optStringOrNull as readField
import app.analytics.di.ServiceDefinitions as StartupDefinitions

/** 模块注册与 JSON 字段读取，由 index 选择分支 */
class ModuleInitializer(@JvmField val index: Int) : Function1<Any, Any?> {
  /**
   * p1 is cast without a check, so passing a Module to a JSON index, or a JSONObject to a
   * registration index, throws ClassCastException.
   */
  override fun invoke(p1: Any): Any? {
        // single entries create one shared instance per Koin container, while factory entries
        // create a new instance on every resolution.
        fun Module.registerParamServices() {
            // Definition is Koin's function type, so the cast checks only that the object is a
            // function; the erased type argument is not verified until the resolved value is used.
            // The handler can also be resolved as AppStateStore, which returns the same single
            // instance.
            single<DeepLinkHandler>(definition = CoreDefinitions(25) as Definition<DeepLinkHandler>) bind AppStateStore::class
            // Because this is a factory, resolving ContextAware yields a fresh ContextHolder each
            // time rather than a shared one.
            factory<ContextHolder>(definition = FactoryDefinitions(2, 24) as Definition<ContextHolder>) bind ContextAware::class
            factory<BeltaNixViewModel>(definition = CoreDefinitions(26) as Definition<BeltaNixViewModel>)
        }

        fun Module.registerApiServices() {
            // binds registers this one instance under three more types, so asking for ApiClient,
            // GeolocationEnforcerApi or ApiConfig returns the same GeolocationEnforcer.
            single<GeolocationEnforcer>(definition = CoreDefinitions(27) as Definition<GeolocationEnforcer>) binds arrayOf(
                ApiClient::class,
                GeolocationEnforcerApi::class,
                ApiConfig::class,
            )
            // Singles here and in the provider, module and flags-plugin registrations all bind
            // HttpClientProvider, so when they share a container, resolving that type alone has
            // several candidates; getAll collects every one.
            single<LocationEnforcerPlugin>(definition = ModuleDefinitions(2, 2) as Definition<LocationEnforcerPlugin>) bind HttpClientProvider::class
            factory<LocationTracker>(definition = FactoryDefinitions(2, 25) as Definition<LocationTracker>) bind LocationEnforcerHolder::class
            // GeolocationSdk has no extra binding, so it resolves only under its own type.
            factory<GeolocationSdk>(definition = CoreDefinitions(28) as Definition<GeolocationSdk>)
            factory<LocationGuard>(definition = FactoryDefinitions(2, 26) as Definition<LocationGuard>) bind LocationGuardApi::class
            factory<LocationGeofenceHandler>(definition = FactoryDefinitions(2, 27) as Definition<LocationGeofenceHandler>) bind GeofenceHandlerApi::class
            factory<WalletFeature>(definition = FactoryDefinitions(2, 28) as Definition<WalletFeature>) bind WalletFeatureApi::class
            factory<WalletFacade>(definition = FactoryDefinitions(2, 29) as Definition<WalletFacade>) bind WalletFacadeApi::class
            factory<WalletBinding>(definition = ModuleDefinitions(2, 0) as Definition<WalletBinding>) bind WalletBindingApi::class
            factory<FooterFeature>(definition = ModuleDefinitions(2, 1) as Definition<FooterFeature>) bind AdsRepository::class
        }

        fun Module.registerProviders() {
            single<AlchemerWrapper>(definition = CoreDefinitions(29) as Definition<AlchemerWrapper>) binds arrayOf(
                ConfigProvider::class,
                AlchemerInitializer::class,
                ApptentiveAlchemerHost::class,
            )
            // The named qualifiers separate these two lifecycle listeners from other
            // DefaultLifecycleObserver or ActivityLifecycleCallbacks definitions; lookups must
            // pass the same name strings.
            single<DefaultLifecycleObserver>(
                named("AlchemerApplicationLifecycleCallbackListener"),
                definition = StartupDefinitions(0) as Definition<DefaultLifecycleObserver>
            )
            single<Application.ActivityLifecycleCallbacks>(
                named("AlchemerActivityLifecycleCallbacksListener"),
                definition = StartupDefinitions(1) as Definition<Application.ActivityLifecycleCallbacks>
            )
            single<AlchemerPlugin>(definition = ModuleDefinitions(2, 3) as Definition<AlchemerPlugin>) bind HttpClientProvider::class
        }

        fun Module.registerModules() {
            single<AmplitudeAnalyticsClient>(definition = StartupDefinitions(3) as Definition<AmplitudeAnalyticsClient>) bind ConfigStore::class
            single<AmplitudePlugin>(definition = ModuleDefinitions(2, 5) as Definition<AmplitudePlugin>) bind HttpClientProvider::class
        }

        fun Module.registerFeatureFlags() {
            single<AmplitudeFeatureFlags>(definition = StartupDefinitions(2) as Definition<AmplitudeFeatureFlags>) bind AppPreferences::class
            // includes brings every definition of FeatureFlagDefaults.module along with this
            // module, so loading this module loads those too.
            includes(FeatureFlagDefaults.module)
        }

        fun Module.registerFeatureFlagsPlugin() {
            single<FeatureFlagsPlugin>(definition = ModuleDefinitions(2, 4) as Definition<FeatureFlagsPlugin>) bind HttpClientProvider::class
        }

        fun Module.registerAnalytics() {
            single<AnalyticsTracker>(definition = ModuleDefinitions(2, 6) as Definition<AnalyticsTracker>) binds arrayOf(
                AnalyticsBinding::class,
                AppCoreConfig::class,
            )
        }

        // The result type is Any? so JSON values and the Unit from registrations share one return
        // type; any index outside 0 to 12, negatives included, falls to the analytics
        // registration.
        return when (this.index) {
            // Indexes 0, 1, 3 and 4 read string fields through readField, with the key first and
            // the object second.
            0 -> readField("last_name", p1 as JSONObject)
            1 -> readField("full_avatar", p1 as JSONObject)
            // getJSONObject and getJSONArray throw JSONException when the key is missing or holds
            // another type.
            2 -> (p1 as JSONObject).getJSONObject("mfa")
            3 -> readField("experience", p1 as JSONObject)
            4 -> readField("expert_level", p1 as JSONObject)
            5 -> (p1 as JSONObject).getJSONArray("expert_reasons")
            6 -> (p1 as Module).registerParamServices()
            7 -> (p1 as Module).registerApiServices()
            8 -> (p1 as Module).registerProviders()
            // Only the first jurisdiction is taken, and getJSONObject(0) throws JSONException when
            // the array is empty, so "user_jurisdictions": [] fails here.
            9 -> (p1 as JSONObject).getJSONArray("user_jurisdictions").getJSONObject(0)
            10 -> (p1 as Module).registerModules()
            11 -> (p1 as Module).registerFeatureFlags()
            12 -> (p1 as Module).registerFeatureFlagsPlugin()
            else -> (p1 as Module).registerAnalytics()
        }
  }
}
