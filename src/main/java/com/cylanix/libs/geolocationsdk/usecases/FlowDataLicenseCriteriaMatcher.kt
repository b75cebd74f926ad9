package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StartGeoComplyGeolocation

/**
 * A found licence with the latest region, session and product area and the GeoComply attempt it
 * is checked against.
 */
data class FlowDataLicenseCriteriaMatcher(
    val foundRegionAndLicense: LicenseAvailable,
    val attemptedRegion: String,
    val currentSession: SessionAvailable,
    val currentProductArea: ProductArea,
    val attemptGeo: StartGeoComplyGeolocation,
)
