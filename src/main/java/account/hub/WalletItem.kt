package account.hub

/**
 * One balance row of the wallet card: its label and formatted amount; isNested rows are shown
 * indented under the main balance.
 */
data class WalletItem(
    val label: String,
    val formattedBalance: String,
    val isNested: Boolean
) {
    /** The formatted amount shown at the row's right edge. */
    val value: String get() = formattedBalance

    /** Nested rows are drawn with their label indented. */
    val indented: Boolean get() = isNested
}
