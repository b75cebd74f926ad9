/*
 * Holds an entry count with prize and stake totals as doubles.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class EntrySummary(
    val count: Int,
    val prizeTotal: Double,
    val stakeTotal: Double
)
