package prirovo

import account.hub.modal.AccountHubModalPresenter
import menuactions.DelegatedAction
import menuactions.MenuAction
import account.hub.ui.PriroVoLambda as PriroVoLambdaImpl

/**
 * Keeps the presenter and the lambda delegate. It declares no behaviour of its own.
 */
class PriroVoModalFactory(
    private val priroVoModalPresenter: AccountHubModalPresenter,
    private val getDelegate: PriroVoLambdaImpl
) {
    // What MenuActionHandler opens the not-found page with when no page delegate is registered.
    val linkNavigator: AccountHubModalPresenter get() = priroVoModalPresenter

    // The hub's SDK, read through the delegate each time (its page delegate may be set later).
    val sdk: PriroVoSdk get() = getDelegate() as PriroVoSdk

    // Whether the menu can offer [menuAction]: a delegated page only while a page delegate is set.
    fun canHandle(menuAction: MenuAction): Boolean =
        menuAction !is DelegatedAction || sdk.configuration.pageDelegate != null
}
