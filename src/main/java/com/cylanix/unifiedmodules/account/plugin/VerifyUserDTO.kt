/*
 * Carries one userVerified flag, with data-class equality and copy support.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class VerifyUserDTO(val userVerified: Boolean)
