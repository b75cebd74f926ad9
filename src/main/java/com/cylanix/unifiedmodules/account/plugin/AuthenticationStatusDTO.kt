/*
 * Wraps one authentication status as plain text, with no default or checking.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class AuthenticationStatusDTO(
    val authenticationStatus: String
)
