package payments

import app.wallet.model.Balance

/**
 * What IdentitiesFetcher.fetch gives: the wallet's balances as WalletBalanceParser reads them
 * (FetchPaymentCoroutine hands them to the wallet screen under its balance title).
 */
typealias Identities = List<Balance>

/** What RemoteConfigFetcher.fetch gives: the list that WalletBalanceParser reads from fetchWallet's body. */
typealias RemoteConfig = List<Balance>
