package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.getFreeBets(callback: ResultCallback?) {
    // If fetchFreeBets throws, the callback is never called.
    val freeBets = wallet.fetchFreeBets()

    // The result is serialised with the injected gson.
    callback?.success(
        gson.toJson(freeBets)
    )

}
