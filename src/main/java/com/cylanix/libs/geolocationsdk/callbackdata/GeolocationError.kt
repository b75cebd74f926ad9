package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * Why a geolocation could not be made, as handed to the app's locationFailure callback.
 */
sealed class GeolocationError {
    /** Device location services are off. */
    object NoLocationServices : GeolocationError()

    /** The app lacks the location permissions. */
    object LocationPermissions : GeolocationError()

    /** The location request itself failed. */
    object LocationRequest : GeolocationError()

    /** The server answered with an expired licence. */
    object ServerSentExpiredLicense : GeolocationError()

    /** A request to the geolocation API failed. */
    data class Api(val message: String?) : GeolocationError()

    /** The flow lacked data it needs; message says which criteria were not met. */
    data class MissingData(val message: String) : GeolocationError()
}
