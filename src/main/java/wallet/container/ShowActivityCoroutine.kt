package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showActivity(callback: ResultCallback?) {
    // If showActivity throws, the callback is never called.
    wallet.showActivity()

    // Success carries an empty string and no result data.
    callback?.success("")
}
