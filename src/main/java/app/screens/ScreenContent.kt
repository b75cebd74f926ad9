/*
 * Produces the composable bodies for the account menu's icon and menu-item states. Each one casts
 * the state to its loaded form and passes a remembered ActionHandler, so that clicks reach
 * AccountMenuViewModel.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import account.hub.AuthEvent
import account.hub.IconLoaded
import account.hub.IconState
import account.hub.MenuItemsLoaded
import app.chat.ActionLambda
import app.compose.util.getStringRes
import app.semantics.SelectableModifier
import app.session4.AccountMenuViewModel
import app.menu.showItemList

internal object ScreenContent {
    fun iconContent(modifier: Modifier, presenter: AccountMenuViewModel): @Composable (IconState) -> Unit =
        { currentState ->
            val actionLabel = getStringRes(2131951863)
            val loaded = currentState as IconLoaded
            val modifierLambda = remember(actionLabel) { ActionLambda(actionLabel, 12) }
            val selectableModifier = SelectableModifier.semantics(modifier, false, modifierLambda)
            val page = remember(presenter) { ActionHandler(presenter, 0) }
            ActionSection(loaded, selectableModifier, page)
        }

    fun menuContent(presenter: AccountMenuViewModel, modifier: Modifier): @Composable (AuthEvent) -> Unit =
        { currentState ->
            val loaded = currentState as MenuItemsLoaded
            val page = remember(presenter) { ActionHandler(presenter, 1) }
            val retryActionLambda = remember(presenter) { com.telrofen.welcome_sdk.ui.curp_validation.c_2(presenter, 1) }
            showItemList(loaded, page, retryActionLambda, modifier)
        }
}
