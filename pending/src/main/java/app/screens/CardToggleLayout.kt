/*
 * Stacks an expandable balance, a wallet card and wallet actions on the brand card background, all
 * fed by the same BalancesLoaded value. Each of the two cards gets an outer toggle callback and a
 * remembered ToggleLambda built over one of the two MutableState holders.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import account.hub.BalancesLoaded
import app.games.category.BrandTheme

@Composable
fun ColumnScope.CardToggleLayout(
    viewModel: BalancesLoaded,
    onFirstToggle: (Boolean) -> Unit,
    onSecondToggle: (Boolean) -> Unit,
    firstToggleState: MutableState<Boolean>,
    secondToggleState: MutableState<Boolean>
) {
    val brand = BrandTheme.brandLocal.current
    Column(modifier = Modifier.background(brand.cardColor()).fillMaxSize(1f)) {
        val firstState = firstToggleState.value
        // remember has no keys here, so this ToggleLambda is built once and keeps the first state
        // holder passed in, even if a later recomposition supplies another one.
        val firstOnToggle =
            remember {
                ToggleLambda(firstToggleState, 0)
            }
        ExpandableBalance(firstOnToggle, onFirstToggle, viewModel, firstState)
        // The wallet card follows the first toggle state; the second state is only changed by its toggle
        val walletState = firstToggleState.value
        val walletOnToggle =
            remember {
                ToggleLambda(secondToggleState, 1)
            }
        WalletCard(walletOnToggle, onSecondToggle, viewModel, walletState)
        WalletActions(viewModel, onSecondToggle)
    }
}
