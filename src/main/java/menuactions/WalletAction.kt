package menuactions

/**
 * A menu action that opens one of the wallet's pages; only deposit and withdraw are awaited
 * before the menu action completes.
 */
sealed interface WalletAction : MenuAction

/** Opens the deposit page. */
data object DepositAction : WalletAction

/** Opens the withdraw page. */
data object WithdrawAction : WalletAction

/** Opens the balance details. */
data object BalanceDetailsAction : WalletAction

/** Opens the transaction history. */
data object TransactionHistoryAction : WalletAction

/** Opens the tax center. */
data object TaxCenterAction : WalletAction

/** Opens the activity statement. */
data object ActivityStatementAction : WalletAction
