/*
 * Region lookup result; userLocation, nearestLiveRegion, appStoreUrl and isCountryCodeRestricted
 * may be null, while liveRegions is never null.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class RegionResponse(
    val userLocation: RegionData?,
    val nearestLiveRegion: String?,
    val liveRegions: List<RegionData>,
    val appStoreUrl: String?,
    val isCountryCodeRestricted: Boolean?
)
