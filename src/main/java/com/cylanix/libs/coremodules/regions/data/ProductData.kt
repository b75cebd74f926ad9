/*
 * Per-product status for a region: its live flag and nearby live regions.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class ProductData(
    val isLiveRegion: Boolean,
    val nearbyLiveRegions: List<RegionData>
)
