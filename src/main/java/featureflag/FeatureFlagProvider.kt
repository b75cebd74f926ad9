package featureflag

import app.analytics.amplitude.FeatureFlag2
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse

/**
 * Gives the experiment variant of a feature flag; null when the variant could not be read.
 */
interface FeatureFlagProvider {
    fun getVariant(featureFlag: FeatureFlag2): AmplitudeExperimentFeatureFlagResponse?
}
