/*
 * Holds a session id, token, and expiry and creation Dates, all non-null.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep
import java.util.Date

@Keep
data class SessionDTO(
    val sessionId: String,
    val token: String,
    val expires: Date,
    val created: Date,
)
