/*
 * Refreshes the stored session for the configured app domain in two steps through the local
 * session store. The first request uses a local hint, and its result supplies the login token for
 * the second request.
 */
package account.login

import app.auth3.getSessionName
import app.auth4.SessionRequest
import auth.session.LocalHint
import auth.session.LoggedInSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC

class SessionTokenRefresher(
    private val coroutineScope: CoroutineScope,
    val ioc: CoreIoC,
    private val getLocalSessionStore: GetLocalSessionStore
) {
    var job: Job? = null

    /** The scope GeoTokenObserver is launched in (LocalSessionStore.submitSessionRequest). */
    val scope: CoroutineScope get() = coroutineScope

    suspend fun refreshSession() {
        val coreConfig = ioc.get(CoreConfig::class.java)
        val domain = coreConfig?.firstBufferedValue()?.appDomain
        // With no config, no buffered value or no domain, the refresh returns before touching the
        // store.
        val sessionName = domain?.let { getSessionName(it) } ?: return
        // Any failure here, including requireSession throwing, is caught and leaves session null,
        // which skips the second request. The second request sits outside runCatching, so its
        // failure reaches the caller.
        val result = runCatching {
            getLocalSessionStore()
                .getSession(SessionRequest(LocalHint, sessionName, true))
                .await()
                .requireSession()
        }
        val session = result.getOrNull()
        if (session != null) {
            // Request the session again, this time with the stored login token
            getLocalSessionStore()
                .getSession(
                    SessionRequest(LoggedInSession(session.loginToken.value), sessionName, false)
                )
                .await()
        }
    }
}
