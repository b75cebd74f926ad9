package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Everything GeoComply needs to geolocate the user: the region asked for, its licence, the
 * user and session, the region of the attempt, the product area and the flow.
 */
data class RequestGeolocation(
    val region: String,
    val license: String,
    val userId: String,
    val sessionId: String,
    val attemptedRegion: String,
    val productArea: ProductArea,
    val flowIdentifier: FlowIdentifier,
    val featureFlagManager: IFeatureFlagManager,
)
