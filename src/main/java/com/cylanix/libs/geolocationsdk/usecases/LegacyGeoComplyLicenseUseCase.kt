package com.cylanix.libs.geolocationsdk.usecases

import app.eventbus.TaggedEventBus
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.schedulers.Schedulers
import java.time.Instant

/**
 * The legacy GeoComply licence step: for each FindLicenseEvent it fetches the licence of the region
 * and product area from the geolocation server, off the caller's thread, and posts LicenseAvailable.
 * A licence whose "expires" has passed is reported to the app as ServerSentExpiredLicense, a failed
 * request as Api with its message.
 */
class LegacyGeoComplyLicenseUseCase(
    private val apiClient: GeolocationApiNetworkClient,
    private val bus: TaggedEventBus,
    private val callbackStore: ICallbackStore,
) {
    private val findLicense = SdkUtilsRxSourceSubject(bus, FindLicenseEvent::class.java).subject()

    init {
        findLicense.subscribe { event -> Schedulers.io().scheduleDirect { fetch(event) } }
    }

    private fun fetch(event: FindLicenseEvent) {
        val error = try {
            val answer = apiClient.getLicense(event.region, event.productArea.code)
            val expires = answer.optString("expires").takeIf { it.isNotEmpty() }?.let { Instant.parse(it) }
            if (expires == null || expires.isAfter(Instant.now())) {
                bus.post(LicenseAvailable(event.region, event.productArea, answer.getString("license"), event.flowIdentifier))
                return
            }
            GeolocationError.ServerSentExpiredLicense
        } catch (e: Exception) {
            GeolocationError.Api(e.message)
        }
        callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
            event.region, event.productArea.code, error, event.flowIdentifier
        )
    }
}
