package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import com.huawei.hms.location.LocationServices
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import io.reactivex.rxjava3.core.Single

/**
 * The location fetcher over Huawei Mobile Services' fused location provider; GeolocationModule
 * picks it where Play services are not available and Huawei's are.
 */
class HuaweiLocationFetcherImpl(private val application: Application) : LocationFetcher {

    @SuppressLint("MissingPermission")
    override fun fetchLocation(): Single<Location> = Single.create { emitter ->
        LocationServices.getFusedLocationProviderClient(application).lastLocation
            .addOnSuccessListener { location ->
                if (location != null) emitter.onSuccess(location)
                else emitter.tryOnError(IllegalStateException("No last known location"))
            }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
