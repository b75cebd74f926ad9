/*
 * Carries enabled and mandatory flags as one immutable data value.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class MFAData(
    val enabled: Boolean,
    val mandatory: Boolean
)
