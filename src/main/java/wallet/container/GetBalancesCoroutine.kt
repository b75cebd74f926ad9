package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.getBalances(callback: ResultCallback?) {
    // If fetchBalances throws, the plug-in's exception handler answers the page with the error.
    val balances = wallet.fetchBalances()

    // The result is serialised with the injected gson.
    callback?.success(
        gson.toJson(balances)
    )
}
