package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.prirovo.di.HubComposableComponent
import app.prirovo.ui.PriroVoScreen
import hubstate.AccountHubState

/**
 * The account hub's screen for [dependencies] (PriroVoContent): the hub's screen (app.prirovo.ui.PriroVoScreen: its
 * wallet header with balances, deposit and withdraw, and its menu) with the hub's composable component built once from
 * these dependencies.
 */
@Composable
fun AccountHubScreen(dependencies: AccountHubState) {
    val component = remember { HubComposableComponent(dependencies.dependencies) }
    PriroVoScreen(component)
}
