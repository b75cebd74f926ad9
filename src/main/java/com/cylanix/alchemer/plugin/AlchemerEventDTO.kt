/*
 * Data class holding one event name string; kept from code shrinking.
 */
package com.cylanix.alchemer.plugin

import androidx.annotation.Keep

@Keep
data class AlchemerEventDTO(val event: String)
