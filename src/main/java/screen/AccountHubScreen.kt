package screen

import androidx.compose.runtime.Composable
import hubstate.AccountHubState

/**
 * The account hub's screen for [dependencies] (PriroVoContent). The hub's menu, balances and
 * session are drawn by the first-commit screen of the hub's composable component
 * (sybetix.PriroVoComposable); that component is not built from these dependencies in the tree,
 * so nothing is drawn here yet.
 */
@Composable
fun AccountHubScreen(dependencies: AccountHubState) {
}
