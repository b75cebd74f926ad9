/*
 * Error payload pairing an ImageWrapper code with a message string.
 */
package com.cylanix.unifiedmodules.webviewpluginhelper

import errorcodes.ErrorCode as ImageWrapper

import androidx.annotation.Keep

@Keep
data class ErrorDTO(
    val code: ImageWrapper,
    val message : String
)
