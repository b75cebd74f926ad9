/*
 * Wallet settings: deposit and withdraw toggles, a main balance item with its info dialog, a
 * details CTA and further WalletItems.
 */
package app.sybetix

data class WalletConfig(
  val enableDeposit: Boolean,
  val enableWithdraw: Boolean,
  val mainBalanceItem: WalletItem,
  val mainBalanceInfoDialog: PlayableBalanceInfoDialog,
  val balanceDetailsCta: BalanceDetailsCta,
  val walletItems: List<WalletItem>
)
