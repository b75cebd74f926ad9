package app.prirovo.action

/**
 * What a native account hub menu item does, named by its action string ("support", "logout", ...);
 * String.toMenuItemAction reads one.
 */
sealed interface MenuItemAction {
    /** Opens support. */
    data object Support : MenuItemAction

    /** Logs the user out. */
    data object Logout : MenuItemAction

    /** Opens the withdraw page. */
    data object Withdraw : MenuItemAction

    /** Opens the account activity. */
    data object AccountActivity : MenuItemAction

    /** Opens the tax center. */
    data object TaxCenter : MenuItemAction

    /** Opens the transaction history. */
    data object TransactionHistory : MenuItemAction

    /** Opens the deposit page. */
    data object Deposit : MenuItemAction

    /** Opens the balance details. */
    data object BalanceDetails : MenuItemAction
}
