package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.depositFunds(callback: ResultCallback?) {
    // If depositFunds throws, the plug-in's exception handler answers the page with the error.
    wallet.depositFunds()

    // Success carries an empty string and no result data.
    callback?.success("")
}
