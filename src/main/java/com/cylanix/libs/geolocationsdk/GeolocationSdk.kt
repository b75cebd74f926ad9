package com.cylanix.libs.geolocationsdk

import app.deferred.DeferredNoArgCall
import app.eventbus.EventPoster
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.di.EventBusModule
import com.cylanix.libs.geolocationsdk.di.SdkModule
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.LogHandler
import com.cylanix.libs.geolocationsdk.permissions.AppStateProvider
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.CallbackStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.geocomply.GeoComplyAPI
import com.cylanix.libs.geolocationsdk.geocomply.Geolocator
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLicenseUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLocationUseCase
import com.google.gson.JsonPrimitive
import ioc.CoreIoC
import java.util.UUID

/**
 * The geolocation SDK's facade: one instance per process (getInstance), its parts built by
 * provideValue. The app sets its callback (the location enforcer) and its config (session, region
 * and product go to their stores, which announce them on the bus) and asks for the user to be
 * located, which starts a manual flow on the bus: ManualFlowUseCase picks up GeolocateUser, the
 * Geolocator's GeoComply parts find a stored location doc or a licence, a geopacket and a new doc,
 * and the callback hears the check in progress, then passed, rejected or failed
 * (GeolocationFailureUseCase reports the flows that end early).
 */
class GeolocationSdk {
    lateinit var bus: EventPoster
    lateinit var sessionStore: IGeolocationSessionStore
    lateinit var regionStore: IRegionStore
    lateinit var productStore: IProductStore
    lateinit var callbackStore: ICallbackStore
    lateinit var locationStore: ILocationStore
    lateinit var geolocator: Geolocator
    lateinit var failureUseCase: GeolocationFailureUseCase

    /**
     * The config the app last set; null until setConfig is called.
     */
    var config: GeolocationConfig? = null
        private set

    /**
     * The app's callback, which the SDK's parts report log events and location results to.
     */
    fun setCallback(callback: IGeolocationSdkCallback) {
        (callbackStore as CallbackStore).setCallback(callback)
    }

    fun setConfig(config: GeolocationConfig) {
        this.config = config
        sessionStore.session = config.session
        val appDomain = config.appDomain
        regionStore.region = when (appDomain) {
            is AppDomain.Sportsbook -> appDomain.region
            is AppDomain.Casino -> appDomain.region
            is AppDomain.Futures -> appDomain.region
            is AppDomain.Omicron -> appDomain.region
            else -> null
        }
        productStore.product = when (appDomain) {
            is AppDomain.Sportsbook -> ProductArea.Sportsbook
            is AppDomain.Casino -> ProductArea.Casino
            is AppDomain.Futures -> ProductArea.Futures
            is AppDomain.Omicron -> ProductArea.Omicron
            AppDomain.SkilledGames -> ProductArea.SkilledGames
            AppDomain.Racing -> ProductArea.Racing
            AppDomain.DFS -> ProductArea.DFS
            AppDomain.Picks -> ProductArea.Picks
        }
    }

    /**
     * Starts a flow for the given reason; force asks for a fresh location even when a valid one
     * is held.
     */
    fun locateUser(reason: String, force: Boolean) {
        bus.post(GeolocateUser(FlowIdentifier(UUID.randomUUID().toString(), reason, force)))
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val sdk by lazy(DeferredNoArgCall(23) as () -> GeolocationSdk)

        @JvmStatic
        fun getInstance(): GeolocationSdk = sdk

        /**
         * Creates the instance that getInstance hands out, with the parts the manual flow runs on,
         * as DaggerSdkComponent (pending: most of its factories' parts are not here) wires them from
         * SdkModule and EventBusModule: one bus, the session, region, product, location and callback
         * stores, the failure use case, and the Geolocator with the manual flow (on the application
         * that the start registered on the service locator), the licence and location use cases on the
         * geolocation server's client, and the GeoComply client's API.
         */
        @JvmStatic
        fun provideValue(): GeolocationSdk = GeolocationSdk().apply {
            val module = SdkModule()
            val eventBus = EventBusModule().provideFutureEventBus()
            val context = CoreIoC.instance.requireApplicationContext()
            val appConfig = AppConfig(
                context,
                context.packageName,
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            )
            bus = eventBus
            sessionStore = module.providesSessionStore(eventBus)
            regionStore = module.providesIRegionStore(eventBus)
            productStore = module.providesProductStore(eventBus)
            callbackStore = CallbackStore()
            // No remote flags are fetched here: each flag is off.
            val featureFlags = object : IFeatureFlagManager {
                override fun getFeatureFlagValue(flag: FeatureFlag) = JsonPrimitive(false)
            }
            val sharedPrefs = module.providesDefaultSharedPrefs(appConfig)
            val logHandler = LogHandler(callbackStore)
            locationStore = module.providesLocationStore(sharedPrefs, eventBus, featureFlags)
            failureUseCase = GeolocationFailureUseCase(eventBus, regionStore, productStore, callbackStore)
            val apiClient = GeolocationApiNetworkClient(sessionStore)
            geolocator = Geolocator().also {
                it.bus = eventBus
                it.flowUseCase = ManualFlowUseCase(
                    eventBus,
                    AppStateProvider(sharedPrefs, appConfig),
                    sessionStore,
                    callbackStore,
                    logHandler,
                    featureFlags
                )
                it.licenseUseCase = LegacyGeoComplyLicenseUseCase(apiClient, eventBus, callbackStore)
                it.locationUseCase = LegacyGeoComplyLocationUseCase(apiClient, eventBus, locationStore, callbackStore)
                it.api = GeoComplyAPI(eventBus, appConfig, logHandler)
            }
        }

        /**
         * The SDK's own attributes for a log line: the given ones, copied.
         */
        @JvmStatic
        fun buildSdkAttributes(attributes: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(attributes)
    }
}
