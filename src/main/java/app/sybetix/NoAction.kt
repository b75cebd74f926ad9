package app.sybetix

/**
 * The action of a CTA whose route matches no menu item, or that has none.
 */
data object NoAction : BalanceDetailsAction
