package wallet

import app.account2.DestinationRoute
import app.domain.AppDomain
import app.wallet.model.Balance
import app.wallet.model.FreeBet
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
}
