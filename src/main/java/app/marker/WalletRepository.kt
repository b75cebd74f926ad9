/*
 * Exposes the wallet client as suspend calls: the fetchers await the client's result and map it
 * into domain Balance and FreeBet sets, and topUpFunds passes the client's Float through. The
 * remaining actions only wait for the client's request to finish. Every call goes through
 * runWalletCall, which logs any exception under the WalletWrapper tag and rethrows it unchanged.
 */
package app.marker

import android.util.Log
import app.account2.HomeRoute
import wallet.IWallet as WalletBridge
import com.cylanix.unifiedmodules.wallet.domain.Balance
import com.cylanix.unifiedmodules.wallet.domain.ContextRule
import com.cylanix.unifiedmodules.wallet.domain.FreeBet
import kotlinx.coroutines.coroutineScope

/**
 * Wraps the wallet client, mapping its results to domain types
 * and logging errors before rethrowing them.
 */
class WalletRepository(private val wallet: WalletBridge) : ApiService, Marker {

    /**
     * A null item list from the client yields null rather than an empty set, and items that are
     * equal as Balance values collapse into one entry.
     */
    suspend fun fetchBalances(): Set<Balance>? = runWalletCall {
        wallet.getBalanceItems().await()
            ?.map { Balance(it.currency, it.balance, it.accountType) }
            ?.toSet()
    }

    suspend fun fetchFreeBets(): Set<FreeBet>? = runWalletCall {
        wallet.getFreeBetItems().await()?.map {
            // Each context rule's right operands are turned into strings with toString, so the
            // rule keeps text whatever element type the client returned.
            FreeBet(it.id, it.accountType, it.accountTypeId, it.balance, it.currency, it.description, it.expiry, it.contextRules.map { ctx ->
                ContextRule(ctx.operandName, ctx.operation, ctx.rightOperand.map { it.toString() })
            })
        }?.toSet()
    }

    suspend fun topUpFunds(topUpAmount: Float, balanceRequired: Float): Float? = runWalletCall {
        wallet.topUpFunds(topUpAmount, balanceRequired).await()
    }

    suspend fun depositFunds() {
        runWalletCall {
            // join waits for the request to finish but yields no value, so callers learn only of
            // success or of a thrown error.
            wallet.requestBalance(null).join()
        }
    }

    suspend fun showActivity() {
        runWalletCall {
            wallet.requestFreeBets(null).join()
        }
    }

    suspend fun showAccountHome() {
        runWalletCall {
            wallet.requestDetail(HomeRoute.HOME, null).join()
        }
    }

    suspend fun showTax() {
        runWalletCall {
            wallet.requestRefresh(null).join()
        }
    }

    suspend fun showTransactions() {
        runWalletCall {
            wallet.requestSession(null).join()
        }
    }

    suspend fun withdrawFunds() {
        runWalletCall {
            wallet.requestResources(null).join()
        }
    }


    private companion object {
        /** Runs [block] in its own scope, logging and rethrowing any exception. */
        suspend fun <T> runWalletCall(block: suspend () -> T): T? = coroutineScope {
            try {
                block()
            } catch (e: Exception) {
                // CancellationException is also an Exception, so a cancelled call is logged here
                // before the cancellation propagates.
                Log.e("WalletWrapper", "Wallet client error", e)
                throw e
            }
        }
    }
}
