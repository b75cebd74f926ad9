/*
 * Handles getRegion. It parses the JSON body into a RegionRequestDTO and runs the region lookup on
 * Dispatchers.IO in the core regions scope, adding the plugin's product domain and environment,
 * then completes the callback with the result as JSON.
 */
package app.regions.plugin

import com.cylanix.libs.coremodules.regions.plugin.RegionRequestDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import regions.RegionLookupCoroutine

internal suspend fun RegionsPlugin.RegionRequestCoroutine(
    request: String?,
    callback: CompletableDeferred<String>?
) {
    // Gson returns null for a null request, so the field reads below throw and
    // PluginExceptionHandler replies with the error.
    val requestDTO = gson.fromJson(request, RegionRequestDTO::class.java)

    val region = coreRegions.scope.async(Dispatchers.IO) {
        coreRegions.RegionLookupCoroutine(
            latitude = requestDTO.latitude,
            longitude = requestDTO.longitude,
            countryCode = requestDTO.countryCode,
            productDomain = productDomain,
            clientVersion = requestDTO.clientVersion,
            environment = environment,
        )
    }.await()
    callback?.complete(gson.toJson(region))
}
