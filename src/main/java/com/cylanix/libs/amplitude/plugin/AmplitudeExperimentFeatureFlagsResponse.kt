package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * Every flag's variant as read from the experiment client, by flag key; getFeatureFlags answers
 * the page with it.
 */
@Keep
data class AmplitudeExperimentFeatureFlagsResponse(
    val variants: Map<String, AmplitudeVariantDTO>
)
