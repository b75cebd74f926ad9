package app.analytics.amplitude

import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse

/**
 * Reads feature flags. Its implementation is AmplitudeFeatureFlags, backed by the experiment
 * client.
 */
interface FeatureFlagProvider {
    /**
     * The flag's variant, or null when it could not be read.
     */
    fun getVariant(featureFlag: FeatureFlag2): AmplitudeExperimentFeatureFlagResponse?
}
