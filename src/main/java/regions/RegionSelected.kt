/*
 * Region event that carries one RegionData value.
 */
package regions

import com.cylanix.libs.coremodules.regions.data.RegionData

internal data class RegionSelected(val regionData: RegionData) : RegionEvent()
