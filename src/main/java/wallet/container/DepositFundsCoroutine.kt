package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.depositFunds(callback: ResultCallback?) {
    // If depositFunds throws, the callback is never called.
    wallet.depositFunds()

    // Success carries an empty string and no result data.
    callback?.success("")
}
