/*
 * Renders the account menu screen by collecting the view model's UI state and handing it to
 * StateContent with a placeholder lambda and a content lambda. The loaded list lays each menu item
 * out in a padded column and passes the generic callbacks, cast to typed functions, to
 * MenuContent. The placeholder view stacks eight verification buttons of two heights on a
 * placeholder background.
 */
package app.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.components.StateContent
import app.components.placeholderBackground
import app.games.category.BrandTheme
import account.hub.MenuItemsLoaded
import account.hub.MenuItemState
import app.screens.ScreenContent
import app.screens.SwitchFunction1
import app.session4.AccountMenuViewModel
import app.widgets.verificationButton

@Composable
fun showSessionScreen(
    viewModel: AccountMenuViewModel,
    modifier: Modifier = Modifier,
) {
    // Collecting as State recomposes this screen on every emission; the content lambda reads
    // uiState.value at that time.
    val uiState = viewModel.uiState.collectAsState()
    rememberCoroutineScope()
    // remember keeps a single SwitchFunction1 across recompositions, so StateContent gets the same
    // event handler each time.
    val onEvent = remember { SwitchFunction1(5) }
    StateContent(
        uiState,
        onEvent,
        { showButtons() },
        { ScreenContent.menuContent(viewModel, modifier)(uiState.value) },
    )
}

@Composable
fun showItemList(
    menuItemsLoaded: MenuItemsLoaded,
    showSettings: Function1<*, *>,
    openLink: Function4<*, *, *, *, *>,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = BrandTheme.LocalDimensions.current.horizontalPadding),
    ) {
        // The caller's modifier is applied to the column, to each Box and to each MenuContent; an
        // empty list leaves only the padded column.
        menuItemsLoaded.menuItems.forEach { menuItem ->
            Box(modifier = modifier.padding(bottom = BrandTheme.LocalDimensions.current.itemSpacing)) {
                MenuContent(
                    state = menuItem,
                    onMenuAction = showSettings as (MenuItemState) -> Unit,
                    onItemExpandedOrCollapsed = openLink as (MenuItemState, Boolean, Boolean, Boolean) -> Unit,
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
fun showButtons() {
    val modifier = Modifier.placeholderBackground(BrandTheme.LocalColors.current.placeholder)
    val modifier2 = Modifier.fillMaxWidth()
    Column(modifier = modifier2) {
        // Only the first call sets the first flag and only the last clears the second; heights
        // follow the 60/44 pattern below.
        verificationButton(modifier, true, true, 60)
        verificationButton(modifier, false, true, 60)
        verificationButton(modifier, false, true, 44)
        verificationButton(modifier, false, true, 60)
        verificationButton(modifier, false, true, 60)
        verificationButton(modifier, false, true, 44)
        verificationButton(modifier, false, true, 60)
        verificationButton(modifier, false, false, 44)
    }
}
