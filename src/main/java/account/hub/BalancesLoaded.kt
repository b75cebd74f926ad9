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
) : BalanceUiState {
    /** The card's title: the active wallet's name. */
    val title: String get() = activeWalletName

    /** The balance rows of the expanded card. */
    val items: List<WalletItem> get() = walletList

    /** The label of the balance-details CTA in the card's footer. */
    val actionLabel: String get() = balanceDetailsCtaState

    /** The primary (withdraw) button is shown when withdraw is offered. */
    val showPrimaryAction: Boolean get() = enableWithdraw

    /** The secondary button is shown when deposit is offered. */
    val showSecondaryAction: Boolean get() = enableDeposit

    /** The main balance's info dialog. */
    val infoDialog: PlayableBalanceInfoDialog get() = mainBalanceInfoDialog
}
