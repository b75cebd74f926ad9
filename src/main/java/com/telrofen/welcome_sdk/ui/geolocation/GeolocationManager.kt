package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

/**
 * Fetches the device's location through the [locationFetcher] that GeolocationModule picked (null
 * when the device has no location service) and looks up its address with the platform's
 * [Geocoder]. IncodeWelcome's geolocation capture runs it once the onboarding session is open.
 */
class GeolocationManager(
    private val application: Application,
    private val locationFetcher: LocationFetcher?,
) {

    /**
     * Emits IN_PROGRESS, then FETCHED with the location and its address, or FAILED when there is
     * no location service or it gave no location.
     */
    fun fetchGeolocation(): Observable<OnDeviceGeolocationResult> {
        val fetcher = locationFetcher
            ?: return Observable.just(OnDeviceGeolocationResult(FetchingState.FAILED))
        return fetcher.fetchLocation()
            .map(::toResult)
            .onErrorReturn { OnDeviceGeolocationResult(FetchingState.FAILED) }
            .toObservable()
            .startWithItem(OnDeviceGeolocationResult(FetchingState.IN_PROGRESS))
    }

    private fun toResult(location: Location): OnDeviceGeolocationResult {
        val address = findAddress(location)
        return OnDeviceGeolocationResult(
            FetchingState.FETCHED,
            latitude = location.latitude,
            longitude = location.longitude,
            street = address?.thoroughfare,
            city = address?.subAdminArea,
            state = address?.adminArea,
            postalCode = address?.postalCode,
            country = address?.countryName,
            countryCode = address?.countryCode,
            subLocality = address?.subLocality,
            locality = address?.locality,
            accuracy = location.accuracy,
        )
    }

    /** The geocoder's first address for the location; null without a geocoder or its network. */
    @Suppress("DEPRECATION")
    private fun findAddress(location: Location): Address? {
        if (!Geocoder.isPresent()) return null
        return try {
            Geocoder(application).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
    }
}
