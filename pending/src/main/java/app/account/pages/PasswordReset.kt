package app.account.pages

import app.account2.DestinationRoute
import webview2.NavAction

data class PasswordReset(private val relativePath: String) :
    DestinationRoute(
        url = "/password-reset/$relativePath",
        titleRes = R.string.password_reset_title,
        navAction = NavAction.RELOAD,
    )
