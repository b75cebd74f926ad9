/*
 * Handles presentRegionSelector: it parses the body into a RegionSelectorRequestDTO, runs
 * RegionSelectorContinuation on the main dispatcher, waits for its response and completes the
 * callback with that response as JSON.
 */
package app.regions.plugin

import com.cylanix.libs.coremodules.regions.plugin.RegionSelectorRequestDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import regions.RegionSelectorContinuation

internal suspend fun RegionsPlugin.RegionSelectorRequestCoroutine(
    request: String?,
    callback: CompletableDeferred<String>?
) {
    val requestDTO = gson.fromJson(request, RegionSelectorRequestDTO::class.java)

    // Unlike getRegion, which uses IO, this runs on Dispatchers.Main; a null request fails at the
    // field reads, as in RegionRequestCoroutine.
    val regionSelectorResponse = coreRegions.scope.async(Dispatchers.Main) {
        coreRegions.RegionSelectorContinuation(
            liveRegions = requestDTO.liveRegions,
            countryCode = requestDTO.countryCode,
            productDomain = productDomain,
            externalUrl = requestDTO.externalUrl,
        )
    }.await()

    callback?.complete(gson.toJson(regionSelectorResponse))
}
