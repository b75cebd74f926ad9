package com.cylanix.libs.geolocationsdk.di

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import app.eventbus.EventPoster
import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.network.DeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.session.GeolocationSessionStore
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.LocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.store.ProductStore
import com.cylanix.libs.geolocationsdk.store.RegionStore
import com.cylanix.libs.geolocationsdk.store.SolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import ioc.CoreIoC
import keyvalue.SharedPreferencesStore

/**
 * The geolocation SDK's module: the SdkModule_*Factory classes and DaggerSdkComponent get each
 * SDK part from here. The component keeps one of each (its providers are scoped), so every call
 * here builds a new part.
 */
class SdkModule {

    fun providesIRegionStore(bus: EventPoster): IRegionStore = RegionStore(bus)

    fun providesProductStore(bus: EventPoster): IProductStore = ProductStore(bus)

    /**
     * The SDK keeps its values in the app's default shared preferences.
     */
    fun providesDefaultSharedPrefs(appConfig: AppConfig): IKeyValueStoreManager = object : IKeyValueStoreManager {
        override val keyValueStore = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(appConfig.context))
    }

    fun providesLocationStore(
        sharedPrefsStore: IKeyValueStoreManager,
        eventBus: EventPoster,
        featureFlagManager: IFeatureFlagManager,
    ): ILocationStore = LocationStore(sharedPrefsStore, eventBus, featureFlagManager)

    fun providesSolutionParametersStore(): ISolutionParametersStore = SolutionParametersStore()

    fun providesDeviceConnectivityManager(bus: TaggedEventBus, appConfig: AppConfig): IDeviceConnectivityManager =
        DeviceConnectivityManager(bus, appConfig)

    fun providesSessionStore(bus: EventPoster): IGeolocationSessionStore = GeolocationSessionStore(bus)

    fun providesRetryCounter(): GeoUtilsRetryCounter = GeoUtilsRetryCounter()

    /**
     * Callbacks to the app are posted on the main thread.
     */
    fun providesMainHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * The whole app's lifecycle, which the AppLifecycleObserver watches for foreground and
     * background.
     */
    fun providesProcessLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    fun providesAppLifecycleObserver(bus: TaggedEventBus): AppLifecycleObserver = AppLifecycleObserver(bus)

    /**
     * The app's shared service locator.
     */
    fun providesIoC(): CoreIoC = CoreIoC.instance

    /**
     * The system's attributes for a log line: the device ID's, then the battery's.
     */
    fun providesSystemInfo(deviceIDInfo: IAttributeProvider, batteryInfo: IAttributeProvider): IAttributeProvider =
        object : IAttributeProvider {
            override fun getAttributes(): Map<String, Any?> = deviceIDInfo.getAttributes() + batteryInfo.getAttributes()
        }
}
