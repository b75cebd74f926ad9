package account.hub

/**
 * State of the account hub's wallet card (balances, deposit and withdraw); [BalancesLoaded] is the
 * loaded state.
 */
interface BalanceUiState
