package app.prirovo.ui

import app.sybetix.BalanceDetailsAction
import app.sybetix.Delegated

/**
 * The action of the hub menu item that this route names: hub routes are the page ids that the
 * page delegate opens (the menu's Delegated items), so a route gives the Delegated action for its
 * page. A blank route names no item and gives null, which the wallet parser reads as NoAction.
 */
fun String.findMenuItemByRoute(): BalanceDetailsAction? =
    if (isBlank()) null else Delegated(pageId = this)
