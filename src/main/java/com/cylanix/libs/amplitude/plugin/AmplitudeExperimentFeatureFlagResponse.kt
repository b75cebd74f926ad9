package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The variant of one feature flag, as the bridge sends it back to the page.
 */
@Keep
data class AmplitudeExperimentFeatureFlagResponse(
    val variant: AmplitudeVariantDTO
)
