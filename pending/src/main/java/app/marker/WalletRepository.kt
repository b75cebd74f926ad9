package app.marker

import android.util.Log
import app.account2.HomeRoute
import app.account2.WalletBridge
import com.cylanix.unifiedmodules.wallet.domain.Balance
import com.cylanix.unifiedmodules.wallet.domain.ContextRule
import com.cylanix.unifiedmodules.wallet.domain.FreeBet
import kotlinx.coroutines.coroutineScope

/**
 * Wraps the wallet client, mapping its results to domain types
 * and logging errors before rethrowing them.
 */
class WalletRepository(private val wallet: WalletBridge) : ApiService, Marker {

    suspend fun fetchBalances(): Set<Balance>? = runWalletCall {
        wallet.getBalanceItems().await()
            ?.map { Balance(it.type, it.amount, it.currency) }
            ?.toSet()
    }

    suspend fun fetchFreeBets(): Set<FreeBet>? = runWalletCall {
        wallet.getFreeBetItems().await()?.map {
            // Each nested context rule is mapped as well. A null item list yields null rather than
            // an empty set.
            FreeBet(it.id, it.name, it.expiry, it.amount, it.currency, it.description, it.type, it.contextRules.map { ctx ->
                ContextRule(ctx.name, ctx.type, ctx.value)
            })
        }?.toSet()
    }

    suspend fun topUpFunds(topUpAmount: Float, balanceRequired: Float): Float? = runWalletCall {
        wallet.updateLayout(topUpAmount, balanceRequired).await()
    }

    /**
     * The result is discarded, so only exceptions reach the caller.
     */
    suspend fun depositFunds() {
        runWalletCall {
            wallet.requestBalance(null).await()
        }
    }

    suspend fun showActivity() {
        runWalletCall {
            wallet.requestFreeBets(null).await()
        }
    }

    suspend fun showAccountHome() {
        runWalletCall {
            wallet.onPageVisible(HomeRoute.HOME).await()
        }
    }

    suspend fun showTax() {
        runWalletCall {
            wallet.requestRefresh(null).await()
        }
    }

    suspend fun showTransactions() {
        runWalletCall {
            wallet.requestSession(null).await()
        }
    }

    suspend fun withdrawFunds() {
        runWalletCall {
            wallet.requestResources(null).await()
        }
    }


    private companion object {
        /** Runs [block] in its own scope, logging and rethrowing any exception. */
        suspend fun <T> runWalletCall(block: suspend () -> T): T? = coroutineScope {
            try {
                block()
            } catch (e: Exception) {
                Log.e("WalletWrapper", "Wallet client error", e)
                throw e
            }
        }
    }
}
