/*
 * Pairs upcoming and live entry summaries in one immutable value that is kept from shrinking.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class Entries(val upcoming : EntrySummary, val live : EntrySummary)
