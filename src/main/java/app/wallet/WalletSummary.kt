package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens.ExpandableBalance
import app.wallet.summary.WalletSummaryState

/**
 * The wallet summary (app.ui2.ActionHandler kind 7, called with its composer): the wallet's
 * balance header (app.screens.ExpandableBalance) collapsed, without actions of its own. The
 * [modifier] is the caller's; the header takes none.
 */
@Suppress("UNUSED_PARAMETER")
fun WalletSummary(state: WalletSummaryState, modifier: Modifier, composer: Composer, changed: Int) {
    (@Composable {
        ExpandableBalance(state.balances, false, {}, {})
    } as (Composer, Int) -> Unit)(composer, changed)
}
