/*
 * Connects the wallet interface to app screens and data: each page request opens a page through
 * walletPresenter and returns a coroutine that waits on a CompletableDeferred, which the
 * PageResultCallback given to that page completes. Balance and free-bet lists are fetched in async
 * blocks on ioCoroutineScope, while page work runs on coroutineScope. The plugin router is created
 * lazily once per bridge and is forced before most pages open. The companion holds state shared by
 * every instance and a helper that registers path handlers on a router.
 */
package app.account2

import wallet.IWallet as BridgeHandler
import app.common.PluginFactory
import app.coroutines.WalletEventLogger
import app.domain.AppDomain as AppDomain2
import app.domain.ICoreConfig as CoreConfig
import app.handlers.HandlerAdapter
import app.account2.DestinationClickHandler as PageResultCallback
import app.account2.DeepLinkInitAction as WalletBridgeTask
import app.account2.PaymentType as BridgeSource
import ioc.CoreIoC
import ioc.ServiceRegistry
import app.payment.webflow.ModalPresenter
import app.router.Router as PluginRouter
import app.resources.ResourceProvider
import app.routing.PathRouter
import app.shared.UriProvider
import app.webview.WebViewPluginConfig
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import java.util.concurrent.atomic.AtomicBoolean
import app.wallet.model.Balance
import app.wallet.model.FreeBet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import payments.IdentitiesFetcher
import payments.RemoteConfigFetcher
import plaid.ErrorUrlHandler as NavigationRouter

class WalletBridge(
    @JvmField val coreIoC: CoreIoC,
    val walletPresenter: ModalPresenter,
    val getBalanceUseCase: RemoteConfigFetcher,
    val getFreeBetsUseCase: IdentitiesFetcher,
    val coroutineScope: CoroutineScope,
    val ioCoroutineScope: CoroutineScope,
    @JvmField val coreWebViewPluginRegistry: PluginRegistry2,
    @JvmField val interacPlugin: WebViewPluginConfig,
    @JvmField val logger: WalletEventLogger,
    val resources: ResourceProvider,
    val uriProvider: UriProvider = UriProvider(13)
) : BridgeHandler {

    /**
     * Each source wraps a WalletBridgeTask bound to this bridge, with its own integer and its own
     * UriProvider.
     */
    val balanceSource = BridgeSource(WalletBridgeTask(this, 1), UriProvider(15))

    val freeBetsSource = BridgeSource(WalletBridgeTask(this, 2), UriProvider(16))

    /**
     * The lazy runs WalletBridgeTask 3 only on the first read of value, then keeps that result for
     * this bridge.
     */
    val webViewPluginsLazy = lazy(WalletBridgeTask(this, 3))

    // Waits for the source to load, or checks the mapped URL when it points at interchecks.
    suspend fun handleUrl(url: String, source: BridgeSource): Boolean {
        // Only the interchecks branch can change this, so waiting on the default action always
        // reports true.
        var handled = true
        // The match is case-sensitive, so a URL with "InterChecks" takes the default-action
        // branch.
        if (url.contains("interchecks", false)) {
            // The cast throws ClassCastException if fullUrl returns anything other than a String.
            val mappedUrl = source.fullUrl(url) as String
            handled = NavigationRouter.handleUrl(mappedUrl)
        } else {
            (source.defaultAction() as Job).join()
        }
        return handled
    }

    override fun onPageVisible(page: DestinationRoute) {
        // Pages that are not RouteMarker log nothing.
        if (page is RouteMarker) {
            logger.log("aw-webview/bridge/to-react/balance-may-have-changed", null, true)
        }
    }

    override fun requestBalance(data: AppDomain2?): Job {
        val page = DepositRoute.DEPOSIT
        // Makes sure the plugin router exists before the page is opened.
        webViewPlugins()
        // The returned Job stays active until the callback completes result, so cancelling it also
        // cancels the wait.
        return coroutineScope.launch {
            val result = CompletableDeferred<Unit>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 1))
            result.await()
        }
    }

    fun coreConfig(): CoreConfig {
        // A missing registration ends in IllegalArgumentException rather than a null result.
        val config = (coreIoC as ServiceRegistry).resolve(CoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        return config as CoreConfig
    }

    fun webViewPlugins(): PluginRouter {
        // The first call builds the router, and later calls return the same instance.
        return webViewPluginsLazy.value as PluginRouter
    }

    /**
     * This follows requestBalance exactly, but with the activity page and callback index 2.
     */
    override fun requestFreeBets(data: AppDomain2?): Job {
        val page = ActivityRoute.ACTIVITY
        // Makes sure the plugin router exists before the page is opened.
        webViewPlugins()
        return coroutineScope.launch {
            val result = CompletableDeferred<Unit>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 2))
            result.await()
        }
    }

    /**
     * This is the same pattern with the tax-info page and callback index 3.
     */
    override fun requestRefresh(data: AppDomain2?): Job {
        val page = TaxInfoRoute.TAX_INFO
        // Makes sure the plugin router exists before the page is opened.
        webViewPlugins()
        return coroutineScope.launch {
            val result = CompletableDeferred<Unit>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 3))
            result.await()
        }
    }

    /**
     * This is the same pattern with the transactions page and callback index 4.
     */
    override fun requestSession(data: AppDomain2?): Job {
        val page = TransactionsRoute.TRANSACTIONS
        // Makes sure the plugin router exists before the page is opened.
        webViewPlugins()
        return coroutineScope.launch {
            val result = CompletableDeferred<Unit>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 4))
            result.await()
        }
    }

    /**
     * This is the same pattern with the withdraw page and callback index 5.
     */
    override fun requestResources(data: AppDomain2?): Job {
        val page = WithdrawRoute.WITHDRAW
        // Makes sure the plugin router exists before the page is opened.
        webViewPlugins()
        return coroutineScope.launch {
            val result = CompletableDeferred<Unit>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 5))
            result.await()
        }
    }

    // The balances as getBalanceUseCase fetches them on the IO scope; null when the fetch fails.
    @Suppress("UNCHECKED_CAST")
    override fun getBalanceItems(): Deferred<List<Balance>?> = ioCoroutineScope.async {
        // At runtime the cast checks only that the value is a List, so a wrong element type fails
        // later, when an element is read.
        FetchPaymentCoroutine(this@WalletBridge).run() as List<Balance>?
    }

    // The free bets as getFreeBetsUseCase fetches them on the IO scope; null when the fetch fails.
    @Suppress("UNCHECKED_CAST")
    override fun getFreeBetItems(): Deferred<List<FreeBet>?> = ioCoroutineScope.async {
        // As with balances, only the List type is checked here, not its elements.
        FetchBalanceCoroutine(this@WalletBridge).run() as List<FreeBet>?
    }

    // Opens the top-up page like the other pages; completes with the balance that the page
    // reports (TopUpFundsRoute.resolveArgument), or null when it is dismissed.
    override fun topUpFunds(topUpAmount: Float, balanceRequired: Float): Deferred<Float?> {
        val page = TopUpFundsRoute(topUpAmount, balanceRequired)
        // The domain is null while no config value is buffered, as in TopUpLaunchAction.
        val data = coreConfig().firstBufferedValue()?.appDomain
        // coreConfig runs before this, so a missing ICoreConfig throws synchronously and no
        // coroutine is started.
        webViewPlugins()
        return coroutineScope.async {
            val result = CompletableDeferred<Any?>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 6))
            // The deferred is typed Any?, so a non-null value that is not a Float throws
            // ClassCastException to whoever awaits.
            result.await() as Float?
        }
    }

    /**
     * The caller chooses the page, and callback index 0 is used; unlike the fixed-page requests,
     * it does not read webViewPlugins.
     */
    override fun requestDetail(page: DestinationRoute, data: AppDomain2?): Job {
        return coroutineScope.launch {
            val result = CompletableDeferred<Unit>()
            logger.logFundsRange(page)
            walletPresenter.show(data, page, PageResultCallback(this@WalletBridge, page, result, 0))
            result.await()
        }
    }

    companion object {
        /**
         * The lazy is held in the companion, so all bridges in the process share one value, built
         * on first access.
         */
        val cachedLazy = lazy(PluginFactory(24))
        /**
         * These flags are shared by every instance; AtomicBoolean allows them to be read and set
         * from any thread.
         */
        val webViewInitialized = AtomicBoolean(false)
        val handlersInitialized = AtomicBoolean(false)

        fun registerHandlers(
            pluginRouter: PluginRouter,
            vararg handlers: Pair<String, Function1<*, *>>
        ) {
            // Each pair becomes one registration: its function is wrapped in HandlerAdapter with 4
            // and stored under its path. An empty vararg registers nothing, and a router that is
            // not a PathRouter throws ClassCastException at the first pair.
            for (pair in handlers) {
                val path = pair.first
                val handleAction = pair.second
                val handler = HandlerAdapter(handleAction, 4)
                (pluginRouter as PathRouter).registerHandler(path, handler)
            }
        }
    }
}
