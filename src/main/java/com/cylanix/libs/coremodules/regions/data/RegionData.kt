/*
 * Describes one region; productData maps product keys to ProductData, whose nearbyLiveRegions nest
 * further RegionData.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class RegionData(
    val region: String,
    val regionName: String,
    val countryCode: String,
    val isAppUpdateRequired: Boolean,
    val productData: Map<String, ProductData>
)
