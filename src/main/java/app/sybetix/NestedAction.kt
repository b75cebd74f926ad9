package app.sybetix

/**
 * The action of a menu item that only holds nestedItems.
 */
data object NestedAction : BalanceDetailsAction
