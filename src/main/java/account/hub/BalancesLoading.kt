package account.hub

/**
 * The wallet card's state until the balances are fetched: what the wallet view model's state
 * starts with, before [BalancesLoaded].
 */
object BalancesLoading : BalanceUiState
