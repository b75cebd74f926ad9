/*
 * Carries an error code paired with its human-readable message text.
 */
package com.cylanix.libs.coremodules.regions.plugin

import androidx.annotation.Keep
import errorcodes.ErrorCode

@Keep
internal data class ErrorDTO(
    val code: ErrorCode,
    val message: String,
)
