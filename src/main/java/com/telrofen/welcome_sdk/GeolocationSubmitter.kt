package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Sends geolocation to the server. Geolocation should only be sent when [OnDeviceGeolocationResult]
 * is in [FetchingState.FETCHED] state. For any other state geolocation shouldn't be sent and no
 * additional action is needed - emit [GeolocationResult] with [ResultCode.ERROR] so that caller
 * doesn't have to handle geolocation in any way.
 */
internal class GeolocationSubmitter(private val welcome: IncodeWelcome) :
        (OnDeviceGeolocationResult) -> ObservableSource<*> {

    override fun invoke(result: OnDeviceGeolocationResult): ObservableSource<*> = submitGeolocation(result)

    private fun submitGeolocation(result: OnDeviceGeolocationResult): ObservableSource<*> =
            when (result.fetchingState) {
                // Only FETCHED reaches the repository. Every other state gives an ERROR
                // GeolocationResult without calling it.
                OnDeviceGeolocationResult.FetchingState.FETCHED -> with(result) {
                    // The argument order must match sendGeolocation: latitude and longitude, eight
                    // address fields, then accuracy.
                    welcome.incodeWelcomeRepository
                            .sendGeolocation(
                                    result.latitude,
                                    result.longitude,
                                    result.street,
                                    result.city,
                                    result.state,
                                    result.postalCode,
                                    result.country,
                                    result.countryCode,
                                    result.subLocality,
                                    result.locality,
                                    result.accuracy
                            )
                }
                else -> Observable.just(GeolocationResult(ResultCode.ERROR))
            }
                    .flatMap { pairResult(result, it) }

    /**
     * Pairs the source result with whatever the chosen branch emitted, so downstream always gets
     * both, even after an ERROR.
     */
    private fun pairResult(result: OnDeviceGeolocationResult, other: Any) =
            Observable.just(result to other)
}
