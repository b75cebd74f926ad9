package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.withdrawFunds(callback: ResultCallback?) {
    // If withdrawFunds throws, the callback is never called.
    wallet.withdrawFunds()

    // Success carries an empty string and no result data.
    callback?.success("")
}
