package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * A geolocation flow for a signed-in user, with the region, session and product area it is for.
 * It counts as requested by hand when the app forced a fresh location.
 */
data class StartGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    val flowIdentifier: FlowIdentifier,
) {
    val isManualGeolocationRequested: Boolean
        get() = flowIdentifier.force
}
