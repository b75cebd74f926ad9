/*
 * Immutable region selector state, in which only the selected region may be null.
 */
package regions

import lists.RegionList

internal data class RegionSelectorState(
    val regions: RegionList,
    val selectedRegion: String?,
    val shouldOpenExternalLink: Boolean,
    val bettingAvailabilityText: String,
)
