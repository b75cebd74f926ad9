package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showTransactions(callback: ResultCallback?) {
    // If showTransactions throws, the callback is never called.
    wallet.showTransactions()

    // Success carries an empty string and no result data.
    callback?.success("")
}
