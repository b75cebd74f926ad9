package app.account

import accountapi.AccountCoordinatorContract
import accountapi.VerificationHint
import app.account.settings.AppSettingsDestination as AppSettingsPlugin
import app.biometrics.AccountBiometrics
import app.router.Router as BridgeRegistry
import deeplink.GetAppDomainFromDeepLinkUseCase
import webview.NavigationRouter2
import app.domain.AppDomain
import flowkit.ActionFlow
import flowkit.FlowOperators
import handlers.BridgeHandler
import ioc.CoreIoC as IocContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import events.PluginDescriptor as PhoneBlockPlugin
import app.auth3.AppUtils as ProductKeys
import app.prove.ProveModule as AccountProve
import app.factory.DependencyFactory as SharedProvider
import app.auth4.RefreshableSession as HintOutcome
import app.session3.SessionManager
import session.ValidSessionCheckCoroutine
import sessionstore.SessionUpdatesAction
import sessionstore.SessionUpdatesBlock
import terms.AccountTerms
import terms.TermsRequestCoroutine
import events.PluginDescriptor as AccountTmx
import app.accountflow.AccountLogger as LogEventUseCase
import app.accountflow.ScreenLauncher as PresentModalWebViewUseCase
import verification.AccountVerification
import verification.VerificationRequestCoroutine
import app.webview.plugins.CorePluginRegistry as CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import app.account.AccountNavigationEnd as ProductSessionClearer
import app.account.destination.JoinDestination
import auth.session.NewUserHint
import auth.session.NormalHint

class AccountCoordinator(
    @JvmField val ioc: IocContainer,
    @JvmField val sessionManager: SessionManager,
    private val accountTerms: AccountTerms,
    private val accountVerification: AccountVerification,
    private val accountTmx: AccountTmx,
    private val accountProve: AccountProve,
    private val accountBiometrics: AccountBiometrics,
    getAppDomainFromDeepLinkUseCase: GetAppDomainFromDeepLinkUseCase,
    @JvmField val logEventUseCase: LogEventUseCase,
    @JvmField val coroutineScope: CoroutineScope,
    private val coreWebViewPluginRegistry: CoreWebViewPluginRegistry,
    private val phoneBlockPlugin: PhoneBlockPlugin,
    private val appSettingsPlugin: AppSettingsPlugin,
    @JvmField val presentModalWebViewUseCase: PresentModalWebViewUseCase,
) : AccountCoordinatorContract {
    /**
     * The value is built only on first access; registerBridgeCallback triggers it and casts it to
     * BridgeRegistry.
     */
    private val lazyHolder: Lazy<Any?> = lazy(ProductSessionClearer(this, 2))

    /** The same router lazy (kind 2), as the route registration (AccountNavigationEnd) reads it. */
    @JvmField
    val pluginBridge: Lazy<Any?> = lazyHolder

    /** The scope the coordinator's work runs in (the account wrapper launches on it). */
    val scope: CoroutineScope get() = coroutineScope

    init {
        lazy(ProductSessionClearer(this, 3))
        lazy(ProductSessionClearer(this, 4))
        // The coordinator's own web plug-ins (the TMX device profile, the phone block, the app-settings alert) answer
        // through the core registry it is given.
        coreWebViewPluginRegistry.addPlugin(accountTmx)
        coreWebViewPluginRegistry.addPlugin(phoneBlockPlugin)
        coreWebViewPluginRegistry.addPlugin(appSettingsPlugin)
    }

    /**
     * The deferred is returned before any loading starts and is handed to LoadAccountCoroutine on
     * coroutineScope, so callers must await it rather than read it.
     */
    override fun verifyAccount(appDomain: AppDomain?): CompletableDeferred<Any?> {
        val deferred = CompletableDeferred<Any?>()
        coroutineScope.launch(block = LoadAccountCoroutine(this, appDomain, deferred, null))
        return deferred
    }

    override fun checkValidSession(): CompletableDeferred<Boolean> {
        val appDomain = sessionManager.currentSession?.appDomain
        if (appDomain != null) {
            val productKey = ProductKeys.productKey(appDomain)
            if (productKey != null) {
                sessionManager.logger.log("info", "Checking for valid session and $productKey")
                val deferred = CompletableDeferred<Boolean>()
                // The check is launched on the session manager's scope, not this coordinator's
                // scope.
                sessionManager.scope.launch(block = ValidSessionCheckCoroutine(deferred, productKey, null, sessionManager))
                return deferred
            }
        }
        // With no session, no domain or no product key, the result is already completed with false
        // and nothing is logged.
        return CompletableDeferred(false)
    }

    override fun clearTimeOnSite() {
        val appDomain = sessionManager.currentSession?.appDomain ?: return
        val productKey = ProductKeys.productKey(appDomain) ?: return
        val tracker = sessionManager.sessionStore.timeOnSiteTracker
        // endSession is called only for a product key that already has a tracked session.
        if (tracker.sessions[productKey] != null) {
            tracker.endSession(productKey)
        }
        // Reading the lateinit property fails fast when it was never initialized
        sessionManager.timeOnSiteUseCase
    }

    override fun observeSessionUpdates(): ActionFlow? {
        val appDomain = sessionManager.currentSession?.appDomain ?: return null
        sessionManager.logger.log("info", "Observing session updates has started for " + ProductKeys.productKey(appDomain))
        val store = sessionManager.sessionStore
        // Unlike checkValidSession, a domain with no product key is not handled by returning early
        // here; the log above then prints null before this line throws.
        val productKey = ProductKeys.productKey(appDomain)!!
        val flow = FlowOperators.wrap(FlowOperators.fromBlock(SessionUpdatesBlock(store, productKey, null)))
        val action = SessionUpdatesAction(store, productKey, null)
        return ActionFlow(flow, action, 2)
    }

    override fun verifyAccountVerification(appDomain: AppDomain?): CompletableDeferred<Any?> {
        val verification = accountVerification
        val deferred = CompletableDeferred<Any?>()
        // The request runs on the verification component's own scope while the result coroutine
        // runs on this coordinator's scope; both share one deferred, and a CompletableDeferred
        // completes only once, so any later complete call is ignored.
        verification.scope.launch(block = VerificationRequestCoroutine(verification, appDomain, deferred, null))
        coroutineScope.launch(block = VerificationResultCoroutine(deferred, this, null))
        return deferred
    }

    override fun requestVerificationHint(
        hint: VerificationHint, appDomain: AppDomain?
    ): CompletableDeferred<HintOutcome?> {
        val deferred = CompletableDeferred<HintOutcome?>()
        coroutineScope.launch(block = SessionRequestCoroutine(this, hint, appDomain, deferred, null))
        return deferred
    }

    override fun requestProveHint(
        hint: VerificationHint, appDomain: AppDomain?
    ): CompletableDeferred<Any?> {
        val deferred = CompletableDeferred<Any?>()
        coroutineScope.launch(block = UserDetailsCoroutine(this, hint, appDomain, deferred, null))
        return deferred
    }

    override fun acceptTerms(appDomain: AppDomain?): CompletableDeferred<Any?> {
        val terms = accountTerms
        val deferred = CompletableDeferred<Any?>()
        // Same split as verification: the terms request runs on the terms scope and
        // TermsResultCoroutine on coordinator scope, both sharing one deferred.
        terms.scope.launch(block = TermsRequestCoroutine(terms, appDomain, deferred, null))
        coroutineScope.launch(block = TermsResultCoroutine(deferred, this, null))
        return deferred
    }

    override fun registerBridgeCallback(name: String?, function: Function1<Any?, Any?>?) {
        (lazyHolder.value as BridgeRegistry).register(name, BridgeHandler(this, function))
    }

    /**
     * The login or sign-up flow for [appDomain] (null: the current product): a session is requested
     * with the hint of [destination] (LoginDestination: a normal login; JoinDestination: a new
     * user), which brings up the login or join page when no session can be had without it.
     */
    fun startAuthFlow(destination: Any, appDomain: AppDomain?) {
        val hint = when (destination) {
            JoinDestination -> NewUserHint
            else -> NormalHint
        }
        coroutineScope.launch(block = SessionRequestCoroutine(this, hint, appDomain, CompletableDeferred<HintOutcome?>(), null))
    }

    /**
     * Registers [handler] for the in-app [path] on the router (IBeltaNix), as registerBridgeCallback does. The router
     * hands its routes the deep link; NavigationRouter2 gives [handler] the product the link names (null: none).
     */
    @Suppress("UNCHECKED_CAST")
    fun registerRoute(path: String, handler: Function1<*, *>) {
        (lazyHolder.value as BridgeRegistry).register(path, NavigationRouter2(this, handler as (AppDomain?) -> Unit))
    }

    /** The signed-in user's details ([AccountUser][app.account.model.AccountUser] or null) from the user API, as UserDetailsCoroutine gets them. */
    fun fetchUser(appDomain: AppDomain? = null): CompletableDeferred<Any?> {
        val deferred = CompletableDeferred<Any?>()
        coroutineScope.launch(block = UserDetailsCoroutine(this, null, appDomain, deferred, null))
        return deferred
    }

    /** The page's keep-alive ping: the user is active, so the time on site restarts as on a touch. */
    fun keepAlive() {
        clearTimeOnSite()
    }

    companion object {
        /** The shared coordinator ([shared]'s value); throws ClassCastException if it is not one. */
        val controller: AccountCoordinator
            get() = shared.value as AccountCoordinator

        /**
         * Built once on first access; the default lazy mode synchronizes that first initialization
         * across threads.
         */
        val shared: Lazy<Any?> = lazy(SharedProvider(23))
    }
}
