package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showTax(callback: ResultCallback?) {
    // If showTax throws, the callback is never called.
    wallet.showTax()

    // Success carries an empty string and no result data.
    callback?.success("")
}
