package lists

import com.cylanix.libs.coremodules.regions.data.RegionData
import kotlinx.collections.immutable.ImmutableList

/** The regions that the region selector lists, in the order shown. */
typealias RegionList = ImmutableList<RegionData>
