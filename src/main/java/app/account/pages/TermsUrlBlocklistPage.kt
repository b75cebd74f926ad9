/*
 * Wraps any URL and a title string resource as a route that navigates in forward mode.
 */
package app.account.pages

import androidx.annotation.StringRes
import app.account2.DestinationRoute
import app.core.AuthMode as NavAction

data class TermsUrlBlocklistPage(
    private val url: String,
    @StringRes private val titleRes: Int,
) : DestinationRoute(
    url,
    titleRes,
    NavAction.FORWARD,
)
