package account.hub

/**
 * One balance row of the wallet card: its label and formatted amount; isNested rows are shown
 * indented under the main balance.
 */
data class WalletItem(
    val label: String,
    val formattedBalance: String,
    val isNested: Boolean
)
