package account.hub

/**
 * The wallet card's two action buttons: [Primary] is the withdraw button, [Secondary] the
 * second (send) button, shown when deposit is offered.
 */
enum class WalletAction {
    Primary,
    Secondary,
}
