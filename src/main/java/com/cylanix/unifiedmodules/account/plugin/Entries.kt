/*
 * Pairs the live and upcoming entry summaries; either may be null.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class Entries(
    val live: EntrySummary?,
    val upcoming: EntrySummary?
)
