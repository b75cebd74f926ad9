/*
 * Payload pairing a top-up amount with the required balance, as Floats.
 */
package com.cylanix.unifiedmodules.wallet.plugin.dto

import androidx.annotation.Keep

@Keep
data class TopUpFundsRequest(
    val topUpAmount:       Float,
    val balanceRequired:   Float
)
