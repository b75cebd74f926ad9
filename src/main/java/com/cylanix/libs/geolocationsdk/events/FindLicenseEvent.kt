package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Asks for the GeoComply licence of a region and product area.
 */
data class FindLicenseEvent(
    val region: String,
    val productArea: ProductArea,
    val flowIdentifier: FlowIdentifier,
)
