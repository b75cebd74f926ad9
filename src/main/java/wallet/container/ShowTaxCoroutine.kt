package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showTax(callback: ResultCallback?) {
    // If showTax throws, the plug-in's exception handler answers the page with the error.
    wallet.showTax()

    // Success carries an empty string and no result data.
    callback?.success("")
}
