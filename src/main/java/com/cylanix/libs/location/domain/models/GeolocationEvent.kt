/*
 * Models geolocation progress as a closed set of events, each carrying a fixed eventName chosen by
 * its subtype. Failures form a nested sealed level that adds failureName, so consumers can match
 * on type or compare either string.
 */
package com.cylanix.libs.location.domain.models

import androidx.annotation.Keep

@Keep
sealed class GeolocationEvent(val eventName: String) {
    @Keep
    data class LocationInProgress(val region: String?) :
        GeolocationEvent(LOCATION_IN_PROGRESS)

    @Keep
    sealed class GeolocationFailure(val failureName: String) :
        GeolocationEvent(GEOLOCATION_FAILURE) {

        @Keep
        data class LocationFailure(val geolocationError: Any, val region: String?) :
            GeolocationFailure(LOCATION_FAILURE)

        @Keep
        data class GeoComplyRejected(
            val geolocationRejected: Any,
            val region: String?
        ) : GeolocationFailure(GEO_COMPLY_REJECTED)

        @Keep
        data object UnknownFailure : GeolocationFailure(UNKNOWN_FAILURE)

        companion object {
            private const val LOCATION_FAILURE = "GEOLOCATION_LOCATION_FAILURE"
            private const val GEO_COMPLY_REJECTED = "GEOLOCATION_REJECTED_FAILURE"
        }
    }

    @Keep
    data class GeolocationSuccess(val geolocationToken: String, val region: String) :
        GeolocationEvent(GEOLOCATION_SUCCESS)

    companion object {
        private const val LOCATION_IN_PROGRESS = "GEOLOCATION_IN_PROGRESS"
        private const val GEOLOCATION_FAILURE = "GEOLOCATION_FAILURE"
        private const val GEOLOCATION_SUCCESS = "GEOLOCATION_SUCCESS"
        private const val UNKNOWN_FAILURE = "GEOLOCATION_UNKNOWN_FAILURE"
    }
}
