package account.hub.modal

import app.domain.AppDomain
import app.prirovo.action.MenuItemAction
import app.prirovo.ui.toMenuItemAction
import kotlinx.coroutines.CoroutineScope
import menuactions.ActivityStatementAction
import menuactions.BalanceDetailsAction
import menuactions.DepositAction
import menuactions.LogoutAction
import menuactions.TaxCenterAction
import menuactions.TransactionHistoryAction
import menuactions.WithdrawAction
import prirovo.MenuActionHandler
import prirovo.PriroVoPageDelegate

/**
 * The host's page delegate for the account hub's delegated menu pages (set on the hub's SDK configuration by the hub's
 * component, app.prirovo.di.HubComposableComponent): the page id names a hub action (String.toMenuItemAction), which
 * [handler] runs on [scope]; support and an unknown page id do nothing.
 */
class HubPageDelegate(private val handler: MenuActionHandler, private val scope: CoroutineScope) : PriroVoPageDelegate {

    override fun onPageSelected(pageId: String, appDomain: AppDomain) {
        val action = when (pageId.toMenuItemAction()) {
            MenuItemAction.Logout -> LogoutAction
            MenuItemAction.Withdraw -> WithdrawAction
            MenuItemAction.Deposit -> DepositAction
            MenuItemAction.TaxCenter -> TaxCenterAction
            MenuItemAction.TransactionHistory -> TransactionHistoryAction
            MenuItemAction.BalanceDetails -> BalanceDetailsAction
            MenuItemAction.AccountActivity -> ActivityStatementAction
            MenuItemAction.Support, null -> null
        }
        handler.handle(action, appDomain, scope)
    }
}
