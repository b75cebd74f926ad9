package wallet.container

import messaging.ResultCallback

suspend fun WalletContainer.getFreeBets(callback: ResultCallback?) {
    // If fetchFreeBets throws, the plug-in's exception handler answers the page with the error.
    val freeBets = wallet.fetchFreeBets()

    // The result is serialised with the injected gson.
    callback?.success(
        gson.toJson(freeBets)
    )

}
