/*
 * Exposes wallet actions to a web page. Each named action in the handler map launches a coroutine
 * in the given scope. That coroutine calls one suspend extension, which awaits the wallet
 * repository and then completes the page's callback with JSON or an empty string. Only topUpFunds
 * reads the request string, parsing it with Gson into a TopUpFundsRequest; every other action
 * ignores it. When a wallet call throws, success is never called on the callback.
 */
package wallet.container

import app.core.AppLogger as Logger
import webbridge.HttpClientProvider as WebContainer
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.ResultCallback
import Af.GeometryUtils
import app.marker.WalletRepository

/**
 * All handlers share the four constructor values: wallet for the calls, scope for launching, gson
 * for parsing and replies, and getHandler for building each launch's exception handler.
 */
class WalletContainer(
    val wallet: WalletRepository,
    val scope: CoroutineScope,
    val gson: Gson,
    val getHandler: Logger
) : WebContainer {
    /**
     * Returns null on every read, so this container supplies no block list of its own.
     */
    override val urlBlockList: List<String>? get() = null

    override fun onUrlBlocked(message: String) {
        // Only logs the message; nothing else happens when a URL is blocked.
        GeometryUtils.log(message)
    }

    companion object {}

    // Action name to its handler; each handler runs its work in [scope], under the exception
    // handler that [getHandler] makes for the page's promise.
    override val handlers = mapOf(
        "showTransactions" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { showTransactions(callback.toResultCallback()) } },
        "depositFunds" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { depositFunds(callback.toResultCallback()) } },
        "withdrawFunds" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { withdrawFunds(callback.toResultCallback()) } },
        "showTax" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { showTax(callback.toResultCallback()) } },
        "showActivity" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { showActivity(callback.toResultCallback()) } },
        "showAccountHome" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { showAccountHome(callback.toResultCallback()) } },
        "topUpFunds" to { request: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { topUpFunds(gson.fromJson(request, TopUpFundsRequest::class.java), callback.toResultCallback()) } },
        "getBalances" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { getBalances(callback.toResultCallback()) } },
        "getFreeBets" to { _: String, callback: CompletableDeferred<String>? -> scope.launch(getHandler.create(callback)) { getFreeBets(callback.toResultCallback()) } }
    )


    /**
     * Returns the same string as id, so namespace and id name this container identically.
     */
    override val namespace get() = "cylanix/fnv-container/wallet"

    override val id get() = "cylanix/fnv-container/wallet"
}
