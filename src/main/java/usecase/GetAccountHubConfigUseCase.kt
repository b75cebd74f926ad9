package usecase

import app.domain.AppDomain
import menuactions.MenuAction

/** Gives the account menu's config for a product (null: the current one), or null when it has none. */
fun interface GetAccountHubConfigUseCase {
    suspend operator fun invoke(appDomain: AppDomain?): AccountHubConfig?
}

/**
 * The account menu's config: its header, the actions its entries run, in order, and the entries themselves as the hub's
 * config gives them (the menu screen's items, app.session4.AccountMenuViewModel.uiState).
 */
data class AccountHubConfig(
    val header: AccountHubHeader,
    val menuActions: List<MenuAction>,
    val items: List<app.sybetix.MenuItem>
)

/** The title and subtitle at the top of the account menu. */
data class AccountHubHeader(val title: String, val subtitle: String?)
