package com.cylanix.unifiedmodules.wallet.domain

import androidx.annotation.Keep

/**
 * Data class presenting a Balance item.
 *
 * @property currency shows currency abbreviation.
 * @property balance shows balance amount.
 * @property accountType shows type of account.
 */
@Keep
data class Balance(val currency: String, val balance: Float, val accountType: String)
