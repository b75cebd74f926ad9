package wallet

import app.account2.DestinationRoute
import app.account2.HomeRoute
import app.domain.AppDomain
import app.wallet.model.Balance
import app.wallet.model.FreeBet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * The wallet client that the app registers on CoreIoC ("IWallet") and that
 * [app.marker.WalletRepository] wraps for the container's wallet plug-in;
 * [app.account2.WalletBridge] is the one that implements it.
 *
 * Each request opens one account page in the wallet's modal (deposit, activity, tax
 * information, transactions, withdraw, or any other destination) for [AppDomain] (null when no
 * config is buffered yet); the returned job finishes when the page reports back.
 */
interface IWallet {

    /** The account's balances, or null when they could not be fetched. */
    fun getBalanceItems(): Deferred<List<Balance>?>

    /** The account's free bets, or null when they could not be fetched. */
    fun getFreeBetItems(): Deferred<List<FreeBet>?>

    /** The account's free bets as bonus bets (the account menu's bonus text), or null. */
    suspend fun getBonusBets(): Set<BonusBet>? = getFreeBetItems().await()?.map { BonusBet(it) }?.toSet()

    /**
     * Opens the top-up page for [topUpAmount] with [balanceRequired]; completes with the balance
     * after the top-up, or null.
     */
    fun topUpFunds(topUpAmount: Float, balanceRequired: Float): Deferred<Float?>

    /** Opens the deposit page. */
    fun requestBalance(data: AppDomain?): Job

    /** Opens the activity statement page. */
    fun requestFreeBets(data: AppDomain?): Job

    /** Opens the tax information page. */
    fun requestRefresh(data: AppDomain?): Job

    /** Opens the transactions page. */
    fun requestSession(data: AppDomain?): Job

    /** Opens the withdraw page. */
    fun requestResources(data: AppDomain?): Job

    /** Opens [page] (e.g. the account home). */
    fun requestDetail(page: DestinationRoute, data: AppDomain?): Job

    /**
     * Told that [page] reported back and is visible again; a page that moves money (deposit,
     * withdraw, top-up) tells the web pages that the balance may have changed.
     */
    fun onPageVisible(page: DestinationRoute)

    /** Opens the deposit page; completes when the page reports back. */
    fun deposit(data: AppDomain?): Deferred<Unit> = completion(requestBalance(data))

    /** Opens the withdraw page; completes when the page reports back. */
    fun withdraw(data: AppDomain?): Deferred<Unit> = completion(requestResources(data))

    /** Opens the account home with the balance details; completes when the page reports back. */
    fun showBalanceDetails(data: AppDomain?): Deferred<Unit> =
        completion(requestDetail(HomeRoute.HOME, data))

    /** Opens the transactions page; completes when the page reports back. */
    fun showTransactionHistory(data: AppDomain?): Deferred<Unit> = completion(requestSession(data))

    /** Opens the tax information page; completes when the page reports back. */
    fun showTaxCenter(data: AppDomain?): Deferred<Unit> = completion(requestRefresh(data))

    /** Opens the activity statement page; completes when the page reports back. */
    fun showActivityStatement(data: AppDomain?): Deferred<Unit> = completion(requestFreeBets(data))

    // A deferred that follows the page's job: done when it finishes, failed or cancelled with it.
    private fun completion(job: Job): Deferred<Unit> {
        val result = CompletableDeferred<Unit>()
        job.invokeOnCompletion { cause ->
            if (cause == null) result.complete(Unit) else result.completeExceptionally(cause)
        }
        return result
    }
}
