package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The page's track request: the event name and its properties.
 */
@Keep
data class AmplitudeEventDTO(
    val name: String,
    val properties: Map<String, Any>?
)
