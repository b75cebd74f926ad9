package app.expiry

import account.login.SessionLogger
import app.auth4.RefreshableSession
import app.session.ExpiryTimeout
import app.session.LocalSessionStore
import app.session.RefreshTimeout
import app.session.SessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Keeps one refresh timer and one expiry timer per product key for the session that
 * LocalSessionStore stores (storeSession calls onSessionChanged first, also with null). The refresh
 * timer fires when the auth token stops being valid (Token.isValid: five seconds before "exp") and
 * asks the store for a new session with the login token; the expiry timer fires when the login
 * token expires and drops the session.
 */
class SessionExpiryCoordinator(
    val sessionStore: LocalSessionStore,
    private val coroutineScope: CoroutineScope,
    val logger: SessionLogger
) {

    private val sessions: MutableMap<String, SessionData> = Collections.synchronizedMap(LinkedHashMap())

    /** Cancels the timers of [productKey], then starts new ones for [session] unless it is null. */
    fun onSessionChanged(session: RefreshableSession?, productKey: String) {
        removeSession(productKey)
        if (session == null) return

        val now = System.currentTimeMillis()
        // A token whose payload can't be read gets no timer.
        val authTokenExpiry = runCatching { session.authToken.expiresAt().time }.getOrNull()
        val loginTokenExpiry = runCatching { session.loginToken.expiresAt().time }.getOrNull()
        val authTokenLife = runCatching { authTokenExpiry!! - session.authToken.createdAt().time }.getOrDefault(0L)
        val sessionLife = runCatching { loginTokenExpiry!! - session.loginToken.createdAt().time }.getOrDefault(0L)

        val sessionData = SessionData(session, null, null, sessionLife, authTokenLife)
        sessions[productKey] = sessionData

        if (authTokenExpiry != null) {
            val refreshDelay = (authTokenExpiry - REFRESH_MARGIN_MS - now).coerceAtLeast(0L)
            sessionData.refreshTimer = coroutineScope.launch {
                RefreshTimeout(refreshDelay, this@SessionExpiryCoordinator, session.sessionId, productKey,
                    session.loginToken.value).execute()
            }
        }
        if (loginTokenExpiry != null) {
            val expiryDelay = (loginTokenExpiry - now).coerceAtLeast(0L)
            sessionData.expiryTimer = coroutineScope.launch {
                ExpiryTimeout(expiryDelay, this@SessionExpiryCoordinator, session.sessionId, productKey, sessionData).execute()
            }
        }
    }

    /** Cancels both timers of [productKey] and forgets its entry. */
    fun removeSession(productKey: String) {
        sessions.remove(productKey)?.let { data ->
            data.refreshTimer?.cancel()
            data.expiryTimer?.cancel()
        }
    }

    private companion object {
        /** Token.isValid treats a token as expired five seconds before its "exp". */
        const val REFRESH_MARGIN_MS = 5000L
    }
}
