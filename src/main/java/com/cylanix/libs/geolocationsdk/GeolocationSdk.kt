package com.cylanix.libs.geolocationsdk

import app.eventbus.EventPoster
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import java.util.UUID

/**
 * The geolocation SDK's facade: one instance per process (getInstance), its parts filled in by
 * DaggerSdkComponent.inject. The app sets its config (session, region and product go to their
 * stores, which announce them on the bus) and asks for the user to be located, which starts a
 * manual flow on the bus (ManualFlowUseCase picks up GeolocateUser).
 */
class GeolocationSdk {
    lateinit var bus: EventPoster
    lateinit var sessionStore: IGeolocationSessionStore
    lateinit var regionStore: IRegionStore
    lateinit var productStore: IProductStore
    lateinit var callbackStore: ICallbackStore

    /**
     * The config the app last set; null until setConfig is called.
     */
    var config: GeolocationConfig? = null
        private set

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
        private val sdk by lazy { provideValue() }

        @JvmStatic
        fun getInstance(): GeolocationSdk = sdk

        /**
         * Creates the instance that getInstance hands out.
         */
        @JvmStatic
        fun provideValue(): GeolocationSdk = GeolocationSdk()

        /**
         * The SDK's own attributes for a log line: the given ones, copied.
         */
        @JvmStatic
        fun buildSdkAttributes(attributes: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(attributes)
    }
}
