/*
 * Counts entries and totals their prizes and stakes as exact BigDecimal amounts.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class EntrySummary(val count : Int, val prizeTotal: BigDecimal, val stakeTotal : BigDecimal)
