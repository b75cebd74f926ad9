package com.cylanix.libs.geolocationsdk.radar

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Geolocates through Radar when the solution switchboard picks Radar instead of GeoComply.
 */
interface IRadarManager {
    fun callRadar(sessionId: String, region: String, productArea: ProductArea, flowIdentifier: FlowIdentifier)

    fun initialize(radarSolutionDoc: RadarSolutionDoc)
}
