/*
 * Defines a reload-mode route under "/password-reset/", adding a slash before the given relative
 * path.
 */
package app.account.pages

import app.account2.DestinationRoute
import app.core.AuthMode as NavAction

data class PasswordReset(private val relativePath: String) :
    DestinationRoute(
        "/password-reset/$relativePath",
        R.string.password_reset_title,
        NavAction.RELOAD,
    )
