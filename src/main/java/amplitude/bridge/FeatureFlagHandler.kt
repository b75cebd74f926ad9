/*
 * Answers feature flag requests from the web bridge using the AmplitudeFeatureFlags wrapper held
 * by the plugin, with the action chosen by the integer key. Key 0 looks up one flag's variant and
 * key 1 maps all variants into a response. Both reply with JSON, or with an error JSON when there
 * is no result. Any other key launches fetchFlags on the plugin's coroutine scope, so invoke
 * returns before the fetch finishes and the callback is completed later.
 */
package amplitude.bridge

import android.util.Log
import app.analytics.amplitude.AmplitudeFeatureFlags
import app.analytics.amplitude.FeatureFlag2
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagsResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeFlagRequestDTO
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import experiment.FeatureFlagsMapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import errorcodes.ErrorCode
import app.theme.completeWithError

// Handles one feature flag bridge action, selected by key.
class FeatureFlagHandler(private val plugin: FeatureFlagsPlugin, private val key: Int) : (String?, CompletableDeferred<String>?) -> Unit {
    override fun invoke(param: String?, callback: CompletableDeferred<String>?) {
        val gson = plugin.gson
        val wrapper = plugin.amplitudeExperimentWrapper
        when (key) {
            0 -> {
                val json = gson.fromJson(param, AmplitudeFlagRequestDTO::class.java)
                // The requested key is wrapped in FeatureFlag2 before the lookup, and the cast
                // fails outside any try if the wrapper is another type.
                val variant = (wrapper as AmplitudeFeatureFlags).getVariant(FeatureFlag2(json.key))
                if (variant != null) {
                    val json2 = gson.toJson(variant.variant)
                    if (callback != null) {
                        callback.complete(json2)
                    }
                } else if (callback != null) {
                    // A null variant becomes an error that names the requested flag key.
                    val json3 = gson.toJson(ErrorDTO(ErrorCode.UNRECOVERABLE_ERROR, "Error getting variant for featureFlag: " + json.key))
                    completeWithError(json3, callback)
                }
            }
            1 -> {
                val flags = wrapper as AmplitudeFeatureFlags
                // The response stays null both when client.all() or the mapping throws and when
                // the mapper returns null, so one check below covers both.
                var response: AmplitudeExperimentFeatureFlagsResponse? = null
                try {
                    val client = flags.amplitudeExperimentClient
                    response = FeatureFlagsMapper.toResponse(client.all())
                } catch (e: Exception) {
                    Log.e("c", "Error getting all variants", e)
                }
                if (response != null) {
                    if (callback != null) {
                        val json4 = gson.toJson(response)
                        callback.complete(json4)
                    }
                } else if (callback != null) {
                    val json5 = gson.toJson(ErrorDTO(ErrorCode.UNRECOVERABLE_ERROR, "Error getting all variants"))
                    completeWithError(json5, callback)
                }
            }
            else -> plugin.coroutineScope.launch(plugin.getHandler.create(callback)) {
                fetchFlags(param, plugin, callback)
            }
        }
    }
}
