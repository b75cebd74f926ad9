package balance

/**
 * One row of the wallet's balances: its id, label and amount as shown, and what a tap on it does
 * (a balance-details action toggles the details, any other action navigates; null: nothing).
 */
data class BalanceItem(
    val id: String,
    val label: String,
    val amount: String,
    val action: Any?
)
