package app.wallet.model

/**
 * Holds one account type's balance in a single currency.
 */
data class Balance(
    val currency: String,
    val balance: Float,
    val accountType: String
)
