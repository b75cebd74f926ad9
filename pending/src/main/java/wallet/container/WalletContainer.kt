package wallet.container

import app.core.AppLogger as Logger
import webbridge.HttpClientProvider as WebContainer
import com.cylanix.unifiedmodules.wallet.plugin.dto.TopUpFundsRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.ResultCallback
import Af.GeometryUtils
import app.marker.WalletRepository

/**
 * Exposes wallet actions to the web bridge. Each handler only launches work in scope and returns
 * at once; results arrive later through the callback.
 */
class WalletContainer(
    val wallet: WalletRepository,
    val scope: CoroutineScope,
    val gson: Gson,
    val getHandler: Logger
) : WebContainer {
    /**
     * Reports no events.
     */
    override val urlBlockList: List<String>? get() = null

    override fun onUrlBlocked(message: String) {
        GeometryUtils.log(message)
    }

    companion object

    // Action name to its handler; each handler runs its work in [scope].
    override val handlers = mapOf(
        "showTransactions" to { callback: ResultCallback? -> scope.launch { showTransactions(callback) } },
        "depositFunds" to { callback: ResultCallback? -> scope.launch { depositFunds(callback) } },
        "withdrawFunds" to { callback: ResultCallback? -> scope.launch { withdrawFunds(callback) } },
        "showTax" to { callback: ResultCallback? -> scope.launch { showTax(callback) } },
        "showActivity" to { callback: ResultCallback? -> scope.launch { showActivity(callback) } },
        "showAccountHome" to { callback: ResultCallback? -> scope.launch { showAccountHome(callback) } },
        "topUpFunds" to { request: TopUpFundsRequest, callback: ResultCallback? -> scope.launch { topUpFunds(request, callback) } },
        "getBalances" to { callback: ResultCallback? -> scope.launch { getBalances(callback) } },
        "getFreeBets" to { callback: ResultCallback? -> scope.launch { getFreeBets(callback) } }
    )

    /**
     * The handler map is built once when the container is created, so every call returns the same
     * map.
     */

    /**
     * Path and id use the same string.
     */
    override val namespace get() = "cylanix/fnv-container/wallet"

    override val id get() = "cylanix/fnv-container/wallet"
}
