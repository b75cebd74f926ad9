package regions

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The regions library: the region look-up and the region selector run in [scope] (see
 * RegionLookupCoroutine and RegionSelectorContinuation); the selector is started from [context].
 */
class CoreRegions(
    val context: Context,
    val scope: CoroutineScope,
)
