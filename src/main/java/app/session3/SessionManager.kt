package app.session3

import account.login.GetPriorSessionUseCase
import account.login.GetPriorSessionUseCase as SessionDependencies
import account.login.SessionLogger
import account.login.SessionStateHolder
import androidx.lifecycle.LifecycleOwner
import app.auth3.AppUtils
import app.di.factory.SwitchFactory
import app.domain.AppConfig as AppConfig2
import app.domain.ICoreConfig as CoreConfig
import app.requests.RequestCache
import app.session.UserDetailsStore as InboxCallback
import app.session3.AppLifecycleObserver2 as ImageWrapper
import app.session.LocalSessionStore
import app.session.TimeOnSiteSessions
import app.storage.SessionTokenStore
import kotlinx.coroutines.Deferred as Deferred2
import kotlinx.coroutines.CompletableDeferred as DeferredImpl
import kotlinx.coroutines.CompletableDeferred as completedDeferred
import app.theme.createDeferred
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import app.time.DeltaTStore as AuthRepository
import auth.session.BiometricsOnlyHint
import auth.session.BiometricsOrNormalHint
import auth.session.ForceNewHint
import auth.session.LocalHint
import auth.session.LoggedInSession
import auth.session.LoginState
import auth.session.NewUserHint
import auth.session.NormalHint
import auth.session.SessionHint
import auth.session.SilentHint
import coroutines.AccountSessionSource
import coroutines.InternalNavigationHandler
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Manages the user session:
 *
 * - **Session Retrieval:** Provides methods to fetch session tokens using various caching
 *   strategies through [SessionHint].
 * - **Session Clearing:** Clears the local session for the current domain and finishes the
 *   work in a coroutine.
 * - **Dependency Injection:** Relies on `lateinit` dependencies (like `CoreIoC`) that are
 *   injected by a higher-level class.
 * - **Request Caching:** Utilizes a `RequestCache` to prevent redundant token requests
 *   and manage in-flight requests.
 * - **Logging:** Logs session requests through the session event use case.
 */
class SessionManager {
    /**
     * Must be set before any method runs; reading it earlier throws
     * UninitializedPropertyAccessException. The same applies to the other lateinit fields.
     */
    lateinit var coreIoC: CoreIoC
    lateinit var localSessionStore: LocalSessionStore
    lateinit var coroutineScope: CoroutineScope
    var backgroundScope: CoroutineScope? = null
    internal var sessionCache: ImageWrapper? = null
    var lifecycleOwner: LifecycleOwner? = null
    var authRepository: AuthRepository? = null
    var sessionEventSource: InboxCallback? = null
    var pluginRegistry: PluginRegistry2? = null
    var sessionStoreOne: InternalNavigationHandler? = null
    var sessionStoreTwo: AccountSessionSource? = null
    lateinit var sessionRequestCache: RequestCache
    lateinit var logSessionEventUseCase: SessionLogger
    var sessionTrigger: SessionDependencies? = null
    var sessionSupport: SessionTokenStore? = null
    var sessionStateHolder: SessionStateHolder? = null

    /** The local store's encrypted session data (fetchAuthStatusCoroutine loads from it). */
    val persistentSessionDataSource: SessionTokenStore get() = localSessionStore.persistentSessionDataSource

    /** The current user's config (getCoreUser): its appDomain is the current product. */
    val currentSession: AppConfig2? get() = getCoreUser()

    /** The session event logger (logSessionEventUseCase). */
    val logger: SessionLogger get() = logSessionEventUseCase

    /** The scope the manager's requests run in (coroutineScope). */
    val scope: CoroutineScope get() = coroutineScope

    /** The local session store (localSessionStore). */
    val sessionStore: LocalSessionStore get() = localSessionStore

    /** The time-on-site tracking; injected by the higher-level class like the other lateinit fields. */
    lateinit var timeOnSiteUseCase: TimeOnSiteSessions

    /** The prior-session fetch (priorSessionCoroutine launches its task): the injected [sessionTrigger]. */
    val getPriorSessionUseCase: GetPriorSessionUseCase get() = sessionTrigger as GetPriorSessionUseCase

    /** Clears the current session (clearSession). */
    fun clear(locally: Boolean) = clearSession(locally)

    /**
     * Asynchronously fetches a session token with a specified hint.
     * It uses a [RequestCache] to manage in-flight and cached requests.
     *
     * @param hint A [SessionHint] to determine the caching strategy.
     * @return A [Deferred2] for the session request.
     */
    fun getSessionAsync(hint: SessionHint): Deferred2<String?> {
        // With no user config or no domain, an already-completed null is returned. Nothing is
        // acquired, logged or launched.
        val domain = getCoreUser()?.appDomain ?: return completedDeferred<String?>(null)
        val sessionKey = AppUtils.getSessionName(domain)
        // The fetch is launched only when isFetchingNew is true. Otherwise the deferred of the
        // request returned by the cache is handed back unchanged.
        val (request, isFetchingNew) = sessionRequestCache.acquire(hint, sessionKey)
        // This label is used only in the log line. A hint subclass that isn't listed is still
        // logged, with its class name, and doesn't fail the call.
        val s = when (hint) {
            is NormalHint -> "Normal"
            is ForceNewHint -> "ForceNew"
            is LoggedInSession -> "UseLoginToken"
            is NewUserHint -> "NewUser"
            is SilentHint -> "Silent"
            is LocalHint -> "Local"
            is BiometricsOrNormalHint -> "BiometricsOrNormal"
            is BiometricsOnlyHint -> "BiometricsOnly"
            else -> "Hint not mapped: ${hint::class.simpleName}"
        }
        // Logging happens before the isFetchingNew check, so calls served by an existing request
        // are logged too.
        logSessionEventUseCase.logSessionEvent(
            "info", "getSessionAsync has been called with $s $sessionKey"
        )
        if (!isFetchingNew) {
            return request.deferred as Deferred2<String?>
        }
        // The deferred returned below is the same object passed to the coroutine, so callers get
        // it before the fetch runs.
        coroutineScope.launch(block = GetSessionCoroutine(sessionKey, this, request, hint))
        return request.deferred as Deferred2<String?>
    }

    /** A session as [hint] says (getSessionAsync), as AppLifecycleObserver2 and the prior-session coroutine ask for it. */
    fun requestSession(hint: SessionHint): Deferred2<String?> = getSessionAsync(hint)

    /**
     * Clears the current session in the local store, then continues asynchronously in a coroutine.
     *
     * @param locally Passed on to the coroutine that clears the session.
     */
    fun clearSession(locally: Boolean) {
        // Returns silently when there is no user or domain; the store isn't touched and no
        // coroutine starts.
        val skey =
            AppUtils.getSessionName(getCoreUser()?.appDomain ?: return)
        // Runs synchronously, before the coroutine is launched.
        localSessionStore.log(skey)
        coroutineScope.launch(block = ClearSessionCoroutine(this, skey, locally))
    }

    /**
     * Null when the container returns no CoreConfig or the config yields no value.
     */
    fun getCoreUser(): AppConfig2? {
        return (coreIoC.getService(CoreConfig::class.java) as CoreConfig?)?.firstBufferedValue()
    }

    fun getSession(): DeferredImpl<LoginState> {
        // Missing domain or session name gives an immediate UNAUTHENTICATED without launching
        // anything.
        val domain = getCoreUser()?.appDomain ?: return completedDeferred(
            LoginState.UNAUTHENTICATED
        )
        val sessionKey = AppUtils.getSessionName(domain) ?: return completedDeferred(
            LoginState.UNAUTHENTICATED
        )
        // Created here so the caller holds the deferred while the status lookup runs in the
        // coroutine.
        val returnDeferred = createDeferred<LoginState>()
        coroutineScope.launch(block = FetchAuthStatusCoroutine(returnDeferred, sessionKey, this))
        return returnDeferred
    }

    companion object {
        val lazyInstance = lazy(SwitchFactory(6))
    }
}
