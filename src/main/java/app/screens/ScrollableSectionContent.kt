/*
 * Builds one scrollable column on the brand screen background that holds, from top to bottom, the
 * response handler, the caller's header section, the session screens and the inbox callback, all
 * reading the same AccountMenuViewModel.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.prirovo.ui.SharedUtils
import sybetix.PriroVoComposable
import app.session4.AccountMenuViewModel
import app.menu.showSessionScreen as SessionScreens
import app.games.category.BrandTheme

@Composable
fun ScrollableSectionContent(
    scrollState: ScrollState,
    uiState: AccountMenuViewModel,
    headerSection: PriroVoComposable
) {
    val brand = BrandTheme.brandLocal.current
    Column(
        modifier = SharedUtils.withScrollState(
            Modifier.background(
                brand.screenColor(),
                RectangleShape
            ), scrollState
        )
    ) {
        // Reordering these calls reorders the sections on screen, since Column places its children
        // in call order.
        ResponseHandler.Content(uiState, null)
        headerSection.Content()
        SessionScreens(uiState, Modifier)
        InboxCallback.Content(uiState, null)
    }
}
