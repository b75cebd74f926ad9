/*
 * Turns an Amplitude Experiment variant for a named flag into the plugin's response type; the
 * experiment client is assigned after construction.
 */
package app.analytics.amplitude

import com.amplitude.experiment.ExperimentClient as l_2
import android.util.Log
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeVariantDTO

class AmplitudeFeatureFlags() : FeatureFlagProvider {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Must be set before getVariant or a fetch; until then any access throws, and getVariant
     * catches that and returns null.
     */
    lateinit var amplitudeExperimentClient: l_2

    /**
     * A null variant still gives a response whose DTO fields are all null; only a thrown exception
     * yields null.
     */
    override fun getVariant(featureFlag: FeatureFlag2): AmplitudeExperimentFeatureFlagResponse? = featureFlag.flagName.let { name ->
        try {
            amplitudeExperimentClient.variant(name).let { variant ->
                AmplitudeExperimentFeatureFlagResponse(
                    AmplitudeVariantDTO(
                        variant?.key,
                        variant?.metadata,
                        variant?.payload,
                        variant?.value,
                        variant?.expKey
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("c", "Error getting variant for featureFlag $name", e)
            null
        }
    }
}
