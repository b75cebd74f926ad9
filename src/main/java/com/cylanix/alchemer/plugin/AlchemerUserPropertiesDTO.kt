/*
 * Data class wrapping a string-to-string property map; kept from code shrinking.
 */
package com.cylanix.alchemer.plugin

import androidx.annotation.Keep

@Keep
data class AlchemerUserPropertiesDTO(val properties: Map<String, String>)
