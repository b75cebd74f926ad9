/*
 * Routes a UI callback value to the account menu view model by kind. Kind 0 opens a footer icon's
 * target path through LinkLauncher. Any other kind either runs a menu item's action or first shows
 * the item's confirmation alert.
 */
package app.screens

import alert.presenter.ModalPresenterAlertConfig
import alert.presenter.ModalPresenterAlertCta
import account.hub.MenuItemState
import app.sybetix.FooterIcon
import app.sybetix.NoTarget
import app.sybetix.Path
import app.callbacks.CtaCallback
import app.braze.CallbackRequest
import app.links.LinkLauncher
import app.modal2.ModalPresenter
import app.session4.AccountMenuViewModel
import kotlinx.coroutines.launch

/**
 * One class covers both roles, so a single remembered instance can be handed out as a plain (Any?)
 * -> Unit callback; ScreenContent creates it with kind 0 for icons and kind 1 for menu items.
 */
internal class ActionHandler(private val presenter: AccountMenuViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val footer = value as FooterIcon
                val handler = presenter.handleFooterIconActionUseCase
                val analytics = presenter.analytics
                val action = footer.targetUrl
                // A NoTarget footer does nothing, and a target that is neither NoTarget nor Path
                // throws NoWhenBranchMatchedException.
                if (action != NoTarget) {
                    if (action !is Path) {
                        throw NoWhenBranchMatchedException()
                    }
                    LinkLauncher.open(handler.navigator, action.path, footer.modalTitle, analytics, 8)
                }
            }

            else -> {
                val menuItem = value as MenuItemState
                val preAlert = menuItem.preAlert
                var secondaryCta: ModalPresenterAlertCta? = null
                // Without a preAlert, the action runs at once in the presenter's coroutine scope;
                // with one, an alert is shown and the action is not launched here.
                if (preAlert == null) {
                    val action = menuItem.action
                    presenter.coroutineScope.launch { presenter.onMenuAction(action) }
                } else {
                    val service = presenter.ioc.resolve(ModalPresenter::class.java)
                    // The modal presenter must be registered in the presenter's ioc container,
                    // otherwise IllegalArgumentException is thrown before any alert is built.
                    if (service == null) {
                        throw IllegalArgumentException("Please ensure IModalPresenter is registered on ICoreIoC")
                    }
                    val modalPresenter = service as ModalPresenter
                    val title = preAlert.title
                    val message = preAlert.message
                    val confirm = preAlert.accept
                    val primaryCta =
                        ModalPresenterAlertCta(confirm.text, confirm.destructive, CallbackRequest(21, presenter, menuItem))
                    val cancel = preAlert.deny
                    // A null deny option leaves secondaryCta null, so the config carries no
                    // secondary button.
                    if (cancel != null) {
                        secondaryCta = ModalPresenterAlertCta(cancel.text, cancel.destructive, CtaCallback(17))
                    }
                    val config = ModalPresenterAlertConfig(title, message, primaryCta, secondaryCta)
                    modalPresenter.showAlert(config)
                }
            }
        }
    }
}
