package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * One flag's variant as read from the experiment client; getFeatureFlag answers the page with
 * the variant alone.
 */
@Keep
data class AmplitudeExperimentFeatureFlagResponse(
    val variant: AmplitudeVariantDTO
)
