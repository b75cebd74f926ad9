package app.marker

/**
 * The wallet's read side (balances and free bets) as the container's plug-ins see it;
 * [WalletRepository] is the one Koin gives.
 */
interface ApiService
