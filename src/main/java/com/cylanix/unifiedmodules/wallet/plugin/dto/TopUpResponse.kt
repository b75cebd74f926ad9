/*
 * Top-up reply whose balance is nullable, so it may be absent.
 */
package com.cylanix.unifiedmodules.wallet.plugin.dto

import androidx.annotation.Keep

@Keep
data class TopUpResponse(
    val balance: Float?
)
