package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showTransactions(callback: ResultCallback?) {
    // If showTransactions throws, the plug-in's exception handler answers the page with the error.
    wallet.showTransactions()

    // Success carries an empty string and no result data.
    callback?.success("")
}
