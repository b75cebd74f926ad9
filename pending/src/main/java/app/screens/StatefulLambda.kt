/*
 * Builds composable lambdas that wire callbacks into the UI: one makes a clickable modifier for a
 * footer icon, and the other renders WalletContent for loaded balances with handlers bound to the
 * view model.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import account.hub.BalanceUiState
import account.hub.BalancesLoaded
import sybetix.PriroVoViewModel
import events.CallbackAdapter
import app.sybetix.FooterIcon
import app.core.CallbackRequest

internal object StatefulLambda {
    fun clickableIcon(function1: (FooterIcon) -> Unit, footerIcon: FooterIcon): @Composable Modifier.() -> Modifier =
        {
            val actionTarget = remember(function1, footerIcon) { CallbackRequest(17, function1, footerIcon) }
            clickable(onClick = actionTarget)
        }

    fun balancesContent(modifier: Modifier, viewModel: PriroVoViewModel): @Composable (BalanceUiState) -> Unit =
        { balanceUiState ->
            val loaded = balanceUiState as BalancesLoaded
            val adapter = remember(viewModel) { CallbackAdapter(viewModel, 1) }
            val adapter1 = remember(viewModel) { viewModel::onAction }
            val adapter2 = remember(viewModel) { viewModel::onPopupVisibilityChanged }
            val delegatingFunction = remember(viewModel) { viewModel::onWalletCardExpandedOrCollapsed }
            WalletContent(modifier, loaded, adapter, adapter1, adapter2, delegatingFunction)
        }
}
