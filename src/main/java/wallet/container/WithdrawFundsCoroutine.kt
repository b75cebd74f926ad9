package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.withdrawFunds(callback: ResultCallback?) {
    // If withdrawFunds throws, the plug-in's exception handler answers the page with the error.
    wallet.withdrawFunds()

    // Success carries an empty string and no result data.
    callback?.success("")
}
