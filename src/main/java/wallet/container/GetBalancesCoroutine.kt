package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.getBalances(callback: ResultCallback?) {
    // If fetchBalances throws, the callback is never called.
    val balances = wallet.fetchBalances()

    // The result is serialised with the injected gson.
    callback?.success(
        gson.toJson(balances)
    )
}
