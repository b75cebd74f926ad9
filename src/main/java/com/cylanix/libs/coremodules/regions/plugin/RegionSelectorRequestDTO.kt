/*
 * Bundles the live regions with a country code and an optional external link address.
 */
package com.cylanix.libs.coremodules.regions.plugin

import androidx.annotation.Keep
import com.cylanix.libs.coremodules.regions.data.RegionData

@Keep
internal data class RegionSelectorRequestDTO(
    val liveRegions: List<RegionData>,
    val countryCode: String,
    val externalUrl: String?
)
