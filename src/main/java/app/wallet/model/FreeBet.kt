/*
 * Describes one free bet: its account, balance and currency, expiry text and attached context
 * rules.
 */
package app.wallet.model

data class FreeBet(
    val id: Long,
    val accountType: String,
    val accountTypeId: Long,
    val balance: Float,
    val currency: String,
    val description: String,
    val expiry: String,
    val contextRules: ArrayList<ContextRule>
)
