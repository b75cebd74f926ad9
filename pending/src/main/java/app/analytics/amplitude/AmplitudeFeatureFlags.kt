package app.analytics.amplitude

import B4.h_2
import B4.l_2
import android.util.Log
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeVariantDTO

class AmplitudeFeatureFlags() : FeatureFlagProvider {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Must be assigned before use; reading it earlier throws, which both getVariant and
     * FetchFeatureFlagsTask catch and log.
     */
    lateinit var amplitudeExperimentClient: l_2

    /**
     * A missing variant still gives a response whose fields are all null; only exceptions give
     * null.
     */
    override fun getVariant(featureFlag: FeatureFlag2): AmplitudeExperimentFeatureFlagResponse? = featureFlag.flagName.let { name ->
        try {
            (amplitudeExperimentClient as h_2).j(name).let { variant ->
                AmplitudeExperimentFeatureFlagResponse(
                    AmplitudeVariantDTO(
                        variant?.d,
                        variant?.e,
                        variant?.b,
                        variant?.a,
                        variant?.c
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("c", "Error getting variant for featureFlag $name", e)
            null
        }
    }
}
