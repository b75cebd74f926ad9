package regions

import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse
import kotlinx.coroutines.CompletableDeferred

/**
 * Hands the region selector's outcome back to the caller that presented it: [awaitResult]
 * suspends until the selector calls [setResult].
 */
object RegionSelectorNavigation {

    private var result: CompletableDeferred<RegionSelectorResponse>? = null

    suspend fun awaitResult(): RegionSelectorResponse {
        val deferred = CompletableDeferred<RegionSelectorResponse>()
        result = deferred
        return deferred.await()
    }

    fun setResult(response: RegionSelectorResponse) {
        result?.complete(response)
        result = null
    }
}
