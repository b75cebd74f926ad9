package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * No usable token was found, so GeoComply is to geolocate the user. processed is set once the
 * attempt has been matched with a licence, so it is acted on at most once.
 */
data class StartGeoComplyGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    val flowIdentifier: FlowIdentifier,
) {
    var processed: Boolean = false
}
