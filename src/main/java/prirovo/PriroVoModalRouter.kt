package prirovo

import account.hub.modal.AccountHubModalPresenter

/**
 * Both dependencies have the AccountHubModalPresenter type and are passed in separately.
 */
class PriroVoModalRouter(
    private val priroVoModalPresenter: AccountHubModalPresenter,
    private val openExternallyUseCase: AccountHubModalPresenter

) {
    // What MenuActionHandler opens a menu link with: in the app, or outside it.
    val linkNavigator: AccountHubModalPresenter get() = priroVoModalPresenter
    val externalLinkNavigator: AccountHubModalPresenter get() = openExternallyUseCase
}
