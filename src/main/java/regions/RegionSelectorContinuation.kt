package regions

import app.model.ProductType
import app.region.RegionSelectorLauncher
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse

/**
 * Presents the region selector with [liveRegions] and suspends until the user has chosen one;
 * null when the selector could not be started.
 */
internal suspend fun CoreRegions.RegionSelectorContinuation(
    liveRegions: List<RegionData>,
    countryCode: String,
    productDomain: ProductType,
    externalUrl: String?,
): RegionSelectorResponse? =
    RegionSelectorLauncher().launchRegionSelector(
        context,
        liveRegions,
        countryCode,
        productDomain,
        externalUrl,
    ) as RegionSelectorResponse?
