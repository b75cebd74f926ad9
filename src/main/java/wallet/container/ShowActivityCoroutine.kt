package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showActivity(callback: ResultCallback?) {
    // If showActivity throws, the plug-in's exception handler answers the page with the error.
    wallet.showActivity()

    // Success carries an empty string and no result data.
    callback?.success("")
}
