package app.sybetix

/**
 * What a menu item or the balance-details CTA does when tapped: Link opens a URL, Delegated hands a
 * page id to the page delegate, NestedAction opens the item's nested items, NoAction does nothing.
 */
sealed interface BalanceDetailsAction
