package com.cylanix.container

import analytics.event.EventTracker
import analytics.event.LogEvent2
import android.os.Looper
import app.accountflow.AccountLogger
import account.login.RefreshSessionTask
import account.login.RefreshSessionUseCase
import app.auth4.RefreshableSession
import app.auth4.SessionOutcome
import app.auth4.SessionOutcomes
import app.auth4.SessionRequest
import app.date.DateFormatter
import auth.session.LoggedInSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import app.auth4.Token
import app.di2.ServiceProviderFactory
import app.network2.HttpClientHolder
import app.session.SessionUpdateListener
import account.login.SessionLogger
import http.OkHttpClientProvider
import ioc.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import app.account.AccountCoordinator
import org.junit.Assert.assertNull
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Session token refresh and remote session delete. The refresh posts the login token to the sessions endpoint
 * of the core API host (the core API identities that the start registers give it from the configured environment);
 * when the host can't be reached it completes with FAILED, the failure logged. The deleter that the session provider
 * (kind 2) builds runs the delete off the caller; when the host can't be reached the failure reaches the account log
 * through the registered event tracker as an error, never thrown to the caller (the host is a port of this machine
 * that nothing listens on). A page's logout (the account plug-in's clearSession) reads the stored session with a local
 * request to the session store, clears it and deletes it at the core API (a server on this machine) by its id.
 */
@RunWith(RobolectricTestRunner::class)
class SessionServiceTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    /** Points the core API host (the environment's setting, APP_ENVIRONMENT's custom form) at a closed local port. */
    private fun apiHostWithoutServer() {
        shadowOf(Looper.getMainLooper()).idle()
        val port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        pointCoreApiAt("http://127.0.0.1:$port")
    }

    @Test
    fun pageLogoutDeletesTheStoredSessionRemotelyWithItsId() {
        val web = launchWebView()
        val store = AccountCoordinator.controller.sessionManager.localSessionStore
        val now = System.currentTimeMillis() / 1000
        val auth = jwt(now, now + 3600)
        val login = jwt(now, now + 7200)
        // The start's reality check looks the signed-in user up, which renews the session: the server renews it as it is.
        LocalApi("""{"sessions":[{"session_id":"s-1","id":"${auth.value}","login_token":"${login.value}"}]}""").use { api ->
            runBlocking { store.updateLocalSession("session-sportsbook", RefreshableSession("s-1", auth, login)) }
            // The page logs out once that lookup has run (a renewal answered after the delete would store it again).
            val end0 = System.currentTimeMillis() + 10_000
            while (api.requests.none { it.startsWith("GET /user") } && System.currentTimeMillis() < end0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }

            postPageMessage(web, "cylanix/fnv-container/account", "clearSession", "{}", "c")
            val deleted = (1..100).firstNotNullOfOrNull {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                api.requests.poll(50, TimeUnit.MILLISECONDS)?.takeIf { it.startsWith("DELETE") }
            }

            assertEquals("DELETE /sessions/s-1", deleted)
            // The stored session goes once the server has answered the delete, which may come a little after it asked.
            val end = System.currentTimeMillis() + 10_000
            while (store.persistentSessionDataSource.loadSession("session-sportsbook") != null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertNull(store.persistentSessionDataSource.loadSession("session-sportsbook"))
        }
    }

    @Test
    fun failedRemoteDeleteIsLoggedAsAnError() {
        apiHostWithoutServer()
        val logged = java.util.concurrent.LinkedBlockingQueue<LogEvent2>()
        val registry = ServiceRegistry.instance
        registry.register(EventTracker::class.java, object : EventTracker {
            override fun postEvent(event: LogEvent2) { logged += event }
        })
        val deleter = ServiceProviderFactory(null,
            { HttpClientHolder(OkHttpClientProvider { OkHttpClient() }, registry) },
            { CoroutineScope(Dispatchers.IO) },
            { SessionLogger(AccountLogger(registry)) }, 2).get() as SessionUpdateListener

        deleter.onSessionUpdate(RefreshableSession("s-1", Token("auth.jwt"), Token("login.jwt")), "sportsbook")

        val event = logged.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("AccountLibrary", event.vendorTag)
        assertEquals("ERROR", event.logLevel.toString())
        assertTrue(event.data, event.data!!.startsWith("Error: java.net.ConnectException: Failed to connect to /127.0.0.1:"))
    }

    @Test
    fun refreshThatCannotReachTheApiFails() {
        apiHostWithoutServer()
        val registry = ServiceRegistry.instance
        val refresh = RefreshSessionUseCase(HttpClientHolder(OkHttpClientProvider { OkHttpClient() }, registry),
            CoroutineScope(Dispatchers.IO), DateFormatter(), SessionLogger(AccountLogger(registry)), registry)
        val hint = LoggedInSession("login.jwt")
        val result = CompletableDeferred<SessionOutcome>()

        runBlocking {
            RefreshSessionTask(hint, result, refresh, SessionRequest(hint, "sportsbook", false)).invoke(this)
        }

        assertEquals(SessionOutcomes.FAILED, result.getCompleted())
    }
}
