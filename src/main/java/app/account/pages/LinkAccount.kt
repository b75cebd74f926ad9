/*
 * Defines a reload-mode route whose path is "/link" joined directly to the given relative path,
 * with no slash added.
 */
package app.account.pages

import app.account2.DestinationRoute
import app.core.AuthMode as NavAction

data class LinkAccount(private val relativePath: String) :
    DestinationRoute(
        "/link$relativePath",
        app.accountkyc.R.string.nav_title_btn_link_accounts,
        NavAction.RELOAD,
    )
