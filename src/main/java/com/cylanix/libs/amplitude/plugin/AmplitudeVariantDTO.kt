/*
 * Holds one variant's fields, every one nullable, and @Keep preserves the class through shrinking.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeVariantDTO(
    val key: String?,
    val metadata: Map<String, Any>?,
    val payload: Any?,
    val value: String?,
    val expKey: String?
)
