package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * A GeoComply licence found for a region and product area.
 */
data class LicenseAvailable(
    val region: String,
    val productArea: ProductArea,
    val license: String,
    val flowIdentifier: FlowIdentifier,
)
