package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The page's getFeatureFlag request: the key of the flag to read.
 */
@Keep
data class AmplitudeFlagRequestDTO(
    val key: String
)
