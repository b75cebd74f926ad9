package balance

import app.sybetix.BalanceDetailsAction

/**
 * One row of the wallet's balances: its id, label and amount as shown, and what a tap on it does
 * (null: nothing).
 */
data class BalanceItem(
    val id: String,
    val label: String,
    val amount: String,
    val action: BalanceDetailsAction?
)
