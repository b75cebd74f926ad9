package app.wallet.model

/**
 * Holds one account type's balance in a single currency.
 */
data class Balance(
    val currency: String,
    val balance: Float,
    val accountType: String
) {
    /** The currency code the wallet screen filters and sums balances by (WalletStateLoader). */
    val code: String get() = currency
}
