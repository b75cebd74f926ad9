package app.session

import account.login.LoginController as BiometricsSessionUseCase
import account.login.SessionEligibilityChecker as IsBiometricsAllowedUseCase
import account.login.SessionLogger as LogSessionEventUseCase
import account.login.GeoTokenObserver as ObserveGeolocationTokensTask
import account.login.SessionTokenRefresher as ObserveGeolocationTokensUseCase
import android.util.Base64
import app.auth4.RefreshableSession as Session
import app.auth4.SessionMissing
import app.auth4.SessionOutcome
import app.auth4.SessionRequest
import app.auth4.SessionSuccess
import ioc.CoreIoC
import app.expiry.SessionExpiryCoordinator
import auth.session.SessionHint as ProductHint
import androidx.lifecycle.DefaultLifecycleObserver as AppLifecycleObserver
import app.requests.RequestCache
import app.storage.SessionTokenStore
import app.session.SessionEventLogger as SessionExpiryCoordinatorFactory
import app.session.SessionChannelHolder as CoreWebViewSessionCache
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.jvm.internal.Ref
import app.session3.AppLifecycleObserver2

/**
 * Persists sessions per product key, encrypted in the data source's preferences, and shares one
 * pending request per hint and product among concurrent callers.
 */
class LocalSessionStore(
    private val coroutineScope: CoroutineScope,
    // Dependencies
    val persistentSessionDataSource: SessionTokenStore,
    internal val remoteSessionStore: RemoteSessionStore,
    private val sessionRequestCache: RequestCache,
    private val logSessionEventUseCase: LogSessionEventUseCase,
    internal val biometricsSessionUseCase: BiometricsSessionUseCase,
    internal val isBiometricsAllowedUseCase: IsBiometricsAllowedUseCase,
    private val observeGeolocationTokensUseCase: ObserveGeolocationTokensUseCase,
    private val appLifecycleObserver: AppLifecycleObserver,
    sessionExpiryCoordinatorFactory: SessionExpiryCoordinatorFactory,
    coreWebViewSessionCache: CoreWebViewSessionCache,
    private val coreIoC: CoreIoC,
    ioCoroutineScope: CoroutineScope
) : Cancellable, SessionDeleter {

    // A thread-safe list to hold subscribers/notifiers
    private val notifiers: MutableList<suspend (String, Session?) -> Unit> = Collections.synchronizedList(mutableListOf())

    // Tracks session expiry per product
    private val sessionExpiryCoordinator = SessionExpiryCoordinator(
        this,
        coroutineScope,
        sessionExpiryCoordinatorFactory.logSessionEventUseCase
    )

    /**
     * Any non-null product key emitted by the web view session cache cancels that product's
     * pending request and remote work, for as long as ioCoroutineScope stays active.
     */
    init {
        // Start the single global collector when the class is instantiated
        coreWebViewSessionCache.channel
            .filterIsInstance<String>()
            .onEach { productKey -> cancel(productKey) }
            .launchIn(ioCoroutineScope)
    }

    /**
     * Persists first, then reads back, so the outcome reflects what was actually stored. A stored
     * session whose auth token is not valid yields SessionMissing.
     */
    internal suspend fun getSession(productKey: String, session: Session?): SessionOutcome {
        storeSession(productKey, session)
        val storedSession = persistentSessionDataSource.loadSession(productKey)
            ?.takeIf { it.authToken.isValid() }
        return if (storedSession != null) SessionSuccess(storedSession) else SessionMissing
    }


    override fun cancel(productKey: String) {
        sessionRequestCache.cancel(productKey)
        remoteSessionStore.cancel(productKey)
    }

    /**
     * Returns at once. Local data is cleared and subscribers are notified before the remote delete
     * starts.
     */
    override fun deleteSession(session: Session?, productKey: String) {
        coroutineScope.launch {
            storeSession(productKey, null)
            remoteSessionStore.deleteSession(session, productKey)
        }
    }

    /** The per-product time-on-site sessions of the signed-in user. */
    val timeOnSiteTracker: TimeOnSiteSessions = TimeOnSiteSessions()

    /** Adds [notifier], told of every session stored or cleared (storeSession). */
    fun subscribe(notifier: suspend (String, Session?) -> Unit) {
        notifiers.add(notifier)
    }

    /** Removes [notifier] (subscribe). */
    fun unsubscribe(notifier: suspend (String, Session?) -> Unit) {
        notifiers.remove(notifier)
    }

    /** Where SessionRequestHandler leaves a failed request's outcome: the lifecycle observer's pending outcome. */
    internal val resultTracker: AppLifecycleObserver2 get() = appLifecycleObserver as AppLifecycleObserver2

    /** The subscribed notifiers themselves (a session state updater is removed from them when it stops). */
    val sessionStateUpdaterNotifiers: MutableCollection<out Any> get() = notifiers

    /** The scope the store launches its work in (LocalSessionDeleter runs there). */
    val scope: CoroutineScope get() = coroutineScope

    /** The session event logger, as LocalSessionDeleter logs through it. */
    val logger: LogSessionEventUseCase get() = logSessionEventUseCase

    /** Stores [session] for [productKey], null clearing it (see storeSession). */
    suspend fun updateLocalSession(productKey: String, session: Session?) = storeSession(productKey, session)

    /**
     * Drops [session] of [productKey]: local data first, then the remote delete (deleteSession), as
     * the expiry timer and a full clear ask for it.
     */
    fun onSessionUpdate(session: Session?, productKey: String) = deleteSession(session, productKey)

    /**
     * Called just before a product's session is cleared (SessionManager.clearSession, the expiry
     * timer): drops the product's pending request and remote work (cancel), so none of it stores a
     * session again after the clear.
     */
    fun log(productKey: String) = cancel(productKey)

    /** A session for [productKey] obtained as [hint] says (requestSession). */
    fun requestSessionForHint(hint: ProductHint, productKey: String): CompletableDeferred<SessionOutcome> =
        requestSession(hint, productKey)

    /** The outcome of [request] (submitSessionRequest), as SessionTokenRefresher asks for it. */
    fun getSession(request: SessionRequest): Deferred<SessionOutcome> = submitSessionRequest(request)

    @Suppress("UNCHECKED_CAST")
    fun requestSession(
        hint: ProductHint,
        productKey: String
    ): CompletableDeferred<SessionOutcome> {

        return this.submitSessionRequest(SessionRequest(hint, productKey, true)) as CompletableDeferred<SessionOutcome>
    }


    /**
     * Concurrent calls with the same hint and product key get the same deferred, and only the
     * first one launches the remote request.
     */
    fun submitSessionRequest(sessionRequest: SessionRequest): Deferred<SessionOutcome> {
        val hint = sessionRequest.hint
        val productKey = sessionRequest.productKey

        // Make sure geolocation tokens are being observed
        val geolocationUseCase = observeGeolocationTokensUseCase
        synchronized(geolocationUseCase) {
            val geolocationJob = geolocationUseCase.job
            // Restarts geolocation observation when no job exists or the last one has finished or been
            // cancelled.
            if (geolocationJob == null || !geolocationJob.isActive) {
                geolocationUseCase.job = geolocationUseCase.scope.launch(block = ObserveGeolocationTokensTask(geolocationUseCase))
            }
        }

        // Only the caller that created the cached request starts the work
        val (pending, isNew) = sessionRequestCache.acquire(hint, productKey)
        if (!isNew) {
            return pending.deferred as Deferred<SessionOutcome>
        }
        pending.job = coroutineScope.launch {
            // The handler answers from the stored session, runs the biometric login for the
            // biometric hints, and otherwise asks the remote store.
            SessionRequestHandler(hint, this@LocalSessionStore, productKey, pending, Ref.ObjectRef<ProductHint>().apply { element = hint }, sessionRequest)(this)
        }
        return pending.deferred as Deferred<SessionOutcome>
    }

    suspend fun storeSession(strProductKey: String, session: Session?) {
        // The expiry coordinator is updated first, also for null, so expiry tracking follows
        // deletions too.
        sessionExpiryCoordinator.onSessionChanged(session, strProductKey)
        val dataSource = persistentSessionDataSource
        if (session != null) {
            val sessionId = session.id
            // Keys are per product. For "tv" this gives "tv-session-id-key", with its IV under
            // "tv-session-id-key_iv".
            val sessionIdKey = String.format("%s-session-id-key", strProductKey)
            val authTokenKey = String.format("%s-auth-token-key", strProductKey)
            val loginTokenKey = String.format("%s-login-token-key", strProductKey)
            val keyProvider = dataSource.keyProvider
            val sessionIdSecretKey = keyProvider.getKey(sessionIdKey)
            val authTokenSecretKey = keyProvider.getKey(authTokenKey)
            val loginTokenSecretKey = keyProvider.getKey(loginTokenKey)
            val editor = dataSource.preferences().edit()
            val encryptor = dataSource.encryptor
            val cipherProvider = dataSource.cipherProvider

            // Each value is stored encrypted, with its IV next to it
            val sessionIdCipher = cipherProvider.encryptCipher(sessionIdSecretKey)?.also {
                editor.putString(sessionIdKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
            }
            editor.putString(sessionIdKey, encryptor.encrypt(sessionIdCipher, sessionId))

            val authTokenCipher = cipherProvider.encryptCipher(authTokenSecretKey)?.also {
                editor.putString(authTokenKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
            }
            editor.putString(authTokenKey, encryptor.encrypt(authTokenCipher, session.authToken.value))

            val loginTokenCipher = cipherProvider.encryptCipher(loginTokenSecretKey)?.also {
                editor.putString(loginTokenKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
            }
            editor.putString(loginTokenKey, encryptor.encrypt(loginTokenCipher, session.loginToken.value))

            // commit() writes synchronously, so subscribers notified below can read the new
            // values.
            editor.commit()
            logSessionEventUseCase.log("info", "Session with id $sessionId was stored successfully for $strProductKey")

        } else {
            val editor = dataSource.preferences().edit()
            // Only strProductKey's values and their IVs are removed; other products keep theirs.
            listOf("%s-session-id-key", "%s-auth-token-key", "%s-login-token-key").forEach {
                val key = String.format(it, strProductKey)
                editor.remove(key).remove(key + "_iv")
            }
            editor.commit()
        }

        // Notify all subscribers of the change
        val currentNotifiers = synchronized(notifiers) { notifiers.toList() }
        currentNotifiers.forEach { it(strProductKey, session) }
    }

}
