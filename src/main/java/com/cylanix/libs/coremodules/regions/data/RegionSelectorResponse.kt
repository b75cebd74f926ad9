/*
 * Wraps a single nullable selectedRegion string, so callers must handle null.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class RegionSelectorResponse(
    val selectedRegion: String?
)
