/*
 * Wraps a single reason string as an immutable data class value.
 */
package com.cylanix.libs.location.enforcer.plugin

import androidx.annotation.Keep

@Keep
data class StartGeolocationDTO(
    val reason: String,
)
