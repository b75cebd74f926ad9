package regions

import kotlinx.coroutines.CoroutineScope

/**
 * The regions library: the region look-up and the region selector run in [scope] (see
 * RegionLookupCoroutine and RegionSelectorContinuation).
 */
class CoreRegions(
    val scope: CoroutineScope,
)
