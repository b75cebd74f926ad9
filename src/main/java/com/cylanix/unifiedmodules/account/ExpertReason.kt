/*
 * Pairs a description string with a flag saying whether it is fulfilled.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class ExpertReason(val description : String,val fulfilled: Boolean)
