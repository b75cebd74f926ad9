package navigation

import account.hub.modal.AccountHubModalPresenter
import app.domain.AppDomain

/** Opens the account hub page at [path] in a modal titled [title], on [appDomain]'s site. */
fun openAccountHubWebView(presenter: AccountHubModalPresenter, path: String, title: String, appDomain: AppDomain) {
    presenter.openLink(path, title, appDomain)
}
