package app.account

import account.IAccount
import accountapi.VerificationHint
import app.account.destination.LoginDestination
import app.auth3.AppUtils
import app.auth4.RefreshableSession
import app.domain.AppDomain
import app.session3.SessionManager
import app.session3.priorSessionCoroutine
import app.time.DeltaTStore
import authmodel.PriorSession
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The account (account.IAccount) that callers resolve from CoreIoC, over the account coordinator
 * and its session manager: the login state and the user's details come from the coordinator, the
 * current and the prior session from the session manager, logout clears the current product's
 * session, and a user interaction restarts the time on site. It registers itself on [coreIoC] when
 * it is built, as CoreConfig does.
 */
class AccountImpl(coreIoC: CoreIoC, val dependencies: Dependencies) : IAccount {

    /**
     * What the account works over: the coordinator (and through it the session manager) and the
     * server clock's offset, which the session timer (IndexedConsumer kind 21) adds to the device's.
     */
    class Dependencies(val coordinator: AccountCoordinator, val deltaTStore: DeltaTStore) {
        val sessionManager: SessionManager get() = coordinator.sessionManager
    }

    init {
        coreIoC.register(IAccount::class.java, this)
    }

    override fun verifyAccount(appDomain: AppDomain?): Deferred<Any?> =
        dependencies.coordinator.verifyAccount(appDomain)

    /**
     * The coordinator's user details for [hint], as account settings: null when they are none or can't be had (the
     * failure is logged; thrown here it would cancel the coordinator's scope and leave the hub's VIP check waiting).
     */
    override fun requestProveHint(hint: VerificationHint, appDomain: AppDomain?): Deferred<AccountSettings?> {
        val details = dependencies.coordinator.requestProveHint(hint, appDomain)
        return dependencies.coordinator.scope.async {
            runCatching { details.await() }
                .onFailure { dependencies.sessionManager.logger.log("error", "User details: ${it.message}") }
                .getOrNull() as? AccountSettings
        }
    }

    override suspend fun getPriorSession(): PriorSession? {
        val deferred = CompletableDeferred<PriorSession?>()
        priorSessionCoroutine(dependencies.sessionManager, deferred)
        return deferred.await()
    }

    /**
     * The current product's session as the session manager stores it (null when logged out), read without bringing up
     * a login page, straight from the store as ValidSessionCheckCoroutine and the web view's SessionMonitor read it.
     */
    override suspend fun getSession(): RefreshableSession? {
        val appDomain = dependencies.sessionManager.currentSession?.appDomain ?: return null
        return dependencies.sessionManager.persistentSessionDataSource.loadSession(AppUtils.getSessionName(appDomain))
    }

    override fun login(appDomain: AppDomain) {
        dependencies.coordinator.startAuthFlow(LoginDestination, appDomain)
    }

    override fun logout() {
        dependencies.sessionManager.clearSession(false)
    }

    override fun onUserInteraction() {
        dependencies.coordinator.clearTimeOnSite()
    }
}
