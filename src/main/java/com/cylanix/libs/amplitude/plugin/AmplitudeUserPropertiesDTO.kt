package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The page's identify request: the user properties to set.
 */
@Keep
data class AmplitudeUserPropertiesDTO(
    val properties: Map<String, Any>?
)
