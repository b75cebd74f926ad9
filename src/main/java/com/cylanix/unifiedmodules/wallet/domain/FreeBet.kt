package com.cylanix.unifiedmodules.wallet.domain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Data class presenting a FreeBet object item.
 *
 * @property id Reference id of the Free Bet.
 * @property accountType Type of account to use.
 * @property accountTypeId Id of the account type.
 * @property balance Value that's linked with the free bet.
 * @property currency Currency defined for this Free Bet.
 * @property description Description of the free bet.
 * @property expiry Date that's defining when the free bet will expire.
 * @property contextRules List of rules associated with the free bet.
 */
@Keep
data class FreeBet(
    @SerializedName("id")
    val id: Long,
    @SerializedName("account_type")
    val accountType: String,
    @SerializedName("account_type_id")
    val accountTypeId: Long,
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("context_rules")
    val contextRules: List<ContextRule>
)
