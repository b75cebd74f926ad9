package account.hub.modal

import app.domain.AppDomain

/**
 * Opens the links of the account hub's menu. The menu's link use case holds two of them: the
 * in-app one (openLink: the page in a modal titled with the item's label; onCompletion runs when
 * that modal is done) and the one that hands a URL to the outside (openExternally).
 */
interface AccountHubModalPresenter {
    fun openLink(url: String, label: String, appDomain: AppDomain, onCompletion: () -> Unit = {})

    fun openExternally(url: String)
}
