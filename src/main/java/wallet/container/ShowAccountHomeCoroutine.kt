package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showAccountHome(callback: ResultCallback?) {
    // If showAccountHome throws, the plug-in's exception handler answers the page with the error.
    wallet.showAccountHome()

    // Success carries an empty string and no result data.
    callback?.success("")
}
