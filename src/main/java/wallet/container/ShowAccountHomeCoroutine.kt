package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.showAccountHome(callback: ResultCallback?) {
    // If showAccountHome throws, the callback is never called.
    wallet.showAccountHome()

    // Success carries an empty string and no result data.
    callback?.success("")
}
