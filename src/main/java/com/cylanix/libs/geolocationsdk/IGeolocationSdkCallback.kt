package com.cylanix.libs.geolocationsdk

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig

/**
 * The app's callback for the geolocation SDK: its log events, and each state of a location
 * check (in progress, failed, rejected, invalidated, passed with its token).
 */
interface IGeolocationSdkCallback {
    fun logEvent(eventName: String, logLevel: LogLevel, attributes: Map<String, String>)

    fun logEvent(name: String, properties: Map<String, Any>)

    fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String>)

    fun locationInProgress(region: String?, product: String?)

    fun locationFailure(region: String?, product: String?, error: GeolocationError)

    fun geolocationRejected(region: String, product: String, rejection: GeolocationRejection)

    fun geolocationInvalidated(
        region: String?,
        products: List<String>?,
        invalidatedForReason: GeolocationInvalidation
    )

    fun geolocationPassed(region: String, product: String, jwt: String)
}
