/*
 * Fetches feature flags for the keys in an optional JSON request on the IO dispatcher, then
 * completes the callback with an empty string.
 */
package amplitude.bridge

import app.analytics.amplitude.AmplitudeFeatureFlags
import app.analytics.amplitude.FetchFeatureFlagsTask
import com.cylanix.libs.amplitude.plugin.AmplitudeFetchRequestDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchFlags(str: String?, plugin: FeatureFlagsPlugin, callback: CompletableDeferred<String>?) {
    // A null or blank string is treated as a request with null flag keys and is not parsed.
    val json = if (str.isNullOrBlank()) AmplitudeFetchRequestDTO(null) else plugin.gson.fromJson(str, AmplitudeFetchRequestDTO::class.java)
    val flagKeys = json.flagKeys
    // FetchFeatureFlagsTask runs as the withContext block, so this call suspends until the fetch
    // returns.
    withContext(Dispatchers.IO, FetchFeatureFlagsTask(flagKeys, plugin.amplitudeExperimentWrapper as AmplitudeFeatureFlags))
    callback?.complete("")
}
