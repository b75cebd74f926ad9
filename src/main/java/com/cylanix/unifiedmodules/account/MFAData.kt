/*
 * Holds two independent flags, enabled and mandatory; nothing here ties one to the other.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class MFAData(val enabled: Boolean,val mandatory: Boolean)
