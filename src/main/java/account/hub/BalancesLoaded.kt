package account.hub

import app.sybetix.BalanceDetailsAction
import app.sybetix.PlayableBalanceInfoDialog

/**
 * The wallet card once the balances are fetched: the main balance, the other balances, whether
 * deposit and withdraw are offered, the playable-balance dialog and the balance-details CTA.
 * showDepositToCollectCoupon is set afterwards from the coupon flow.
 */
data class BalancesLoaded(
    val activeWalletName: String,
    val activeWalletBalanceFormatted: String,
    val isBalanceVisible: Boolean,
    val walletList: List<WalletItem>,
    val enableDeposit: Boolean,
    val enableWithdraw: Boolean,
    val mainBalanceInfoDialog: PlayableBalanceInfoDialog,
    val balanceDetailsCtaState: String,
    val detailsNavTo: BalanceDetailsAction,
    val showDepositToCollectCoupon: Boolean = false
) : BalanceUiState
