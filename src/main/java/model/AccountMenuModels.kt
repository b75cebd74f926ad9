package model

import app.auth3.getProductId
import app.domain.AppDomain
import menuactions.MenuAction
import menuactions.WalletAction

/**
 * The account menu's session section (app.session4.AccountMenuViewModel.sessionState): the hub's
 * session state, which its screen (app.screens.AccountMenuScreen) renders.
 */
typealias AccountSessionState = account.hub.SessionState

/** Until the prior session is read (typed as the section's state, so it starts a flow of any state). */
val AccountSessionLoading: AccountSessionState get() = SessionLoading

private object SessionLoading : AccountSessionState

/** The prior session (as shown, or null when there is none) and the time in this session. */
typealias AccountSessionLoaded = account.hub.LoadedSession

/** The account menu's header (AccountMenuViewModel.accountHeaderState). */
sealed interface AccountHeaderState

/** Until the hub's config is read (typed as the header's state). */
val AccountHeaderLoading: AccountHeaderState get() = HeaderLoading

private object HeaderLoading : AccountHeaderState

/** The header's title and subtitle from the hub's config. */
data class AccountHeader(val title: String, val subtitle: String?) : AccountHeaderState

/** The account menu's items (AccountMenuViewModel.menuItemsState). */
sealed interface MenuItemsState

/** Until the hub's config is read (typed as the items' state). */
val MenuItemsLoading: MenuItemsState get() = ItemsLoading

private object ItemsLoading : MenuItemsState

/** The items built from the config's menu actions. */
data class MenuItems(val items: List<AccountMenuItem>) : MenuItemsState

/** One entry of the account menu: its id, what a tap does, and a wallet entry's bonus bets text. */
data class AccountMenuItem(val id: Int, val action: MenuAction, val bonusBetsText: String?) {
    companion object {
        /**
         * The item for [menuAction] under [id], with the id the next item takes. An action that
         * [canHandle] refuses gives no item and leaves the id as it is. A wallet action carries the
         * bonus bets text of [appDomain]'s product (none when the domain names no product).
         */
        suspend fun fromMenuAction(
            menuAction: MenuAction,
            appDomain: AppDomain,
            canHandle: (MenuAction) -> Boolean,
            bonusBetsText: suspend (String) -> String?,
            id: Int
        ): Pair<AccountMenuItem?, Int> {
            if (!canHandle(menuAction)) return null to id
            val text = if (menuAction is WalletAction) getProductId(appDomain)?.let { bonusBetsText(it) } else null
            return AccountMenuItem(id, menuAction, text) to id + 1
        }
    }
}
