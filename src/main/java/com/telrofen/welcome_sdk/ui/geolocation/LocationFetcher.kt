package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location
import io.reactivex.rxjava3.core.Single

/**
 * A location service of the device (Google Play services' or Huawei's), which GeolocationModule
 * picks and [GeolocationManager] asks.
 */
interface LocationFetcher {
    /** The device's last known location, or an error when the service has none. */
    fun fetchLocation(): Single<Location>
}
