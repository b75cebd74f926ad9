package payments

import app.wallet.model.Balance
import app.wallet.model.FreeBet

/**
 * What IdentitiesFetcher.fetch gives: the wallet's free bets as WalletJsonParser.WALLETS reads them
 * from FreeBetsApi's body (FetchBalanceCoroutine hands them to the wallet's getFreeBets).
 */
typealias Identities = List<FreeBet>

/** What RemoteConfigFetcher.fetch gives: the list that WalletBalanceParser reads from fetchWallet's body. */
typealias RemoteConfig = List<Balance>
