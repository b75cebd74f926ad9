package app.wallet.summary

import account.hub.BalancesLoaded

/** What the wallet summary (app.wallet.WalletSummary) shows: the loaded [balances]. */
data class WalletSummaryState(val balances: BalancesLoaded)
