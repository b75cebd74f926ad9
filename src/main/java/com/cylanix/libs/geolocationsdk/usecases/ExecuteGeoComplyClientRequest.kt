package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Asks the GeoComply client (GeoComplyAPI) for a geopacket: the licence to run it under, the user,
 * and the region, session and product area of the flow.
 */
data class ExecuteGeoComplyClientRequest(
    val license: String,
    val userId: String,
    val sessionId: String,
    val region: String,
    val productArea: ProductArea,
    val flowIdentifier: FlowIdentifier,
)
