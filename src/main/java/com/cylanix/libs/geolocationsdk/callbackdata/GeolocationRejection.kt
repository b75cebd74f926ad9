package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * A geolocation check that GeoComply rejected: the troubleshooters it sent back, each with the
 * rule that failed, the text to show and whether a retry may help.
 */
data class GeolocationRejection(val troubleshooters: List<Troubleshooter>) {
    data class Troubleshooter(
        val rule: Rule,
        val title: String,
        val message: String,
        val retry: Boolean,
    )
}
