package app.session

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountNavigationHolder
import app.auth4.RefreshableSession
import com.cylanix.container.ContainerApplication
import com.cylanix.container.LocalApi
import com.cylanix.container.jwt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Account sessions: the session store that the start builds for the account keeps a session per product; the
 * session's refresh timer renews it with its login token at the core API (a server on this machine) shortly before its
 * auth token expires and stores the new one, and its expiry timer drops it when its login token expires, deleting it
 * remotely by its id.
 */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private val now = System.currentTimeMillis() / 1000

    private fun store(): LocalSessionStore {
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        return AccountNavigationHolder.getController().sessionManager.localSessionStore
    }

    /** Runs the main looper (and the store's other threads) until [done] holds, for at most six seconds. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(60) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun storedSessionIsReadBackAndDeletedWhenItExpires() {
        val store = store()
        LocalApi().use { api ->
            val session = RefreshableSession("s-1", jwt(now, now + 3600), jwt(now, now + 2))

            runBlocking { store.updateLocalSession("sportsbook", session) }
            assertEquals(session, store.persistentSessionDataSource.loadSession("sportsbook"))

            waitUntil { store.persistentSessionDataSource.loadSession("sportsbook") == null }
            assertNull(store.persistentSessionDataSource.loadSession("sportsbook"))
            assertEquals("DELETE /sessions/s-1", api.requests.poll(5, TimeUnit.SECONDS))
        }
    }

    @Test
    fun sessionCloseToExpiryIsRefreshedWithItsLoginTokenAndStored() {
        val store = store()
        val renewed = RefreshableSession("s-2", jwt(now, now + 3600), jwt(now, now + 7200))
        LocalApi("""{"sessions":[{"session_id":"s-2","id":"${renewed.authToken.jwt}","login_token":"${renewed.loginToken.jwt}"}]}""").use { api ->
            val loginToken = jwt(now, now + 7000)
            runBlocking { store.updateLocalSession("sportsbook", RefreshableSession("s-1", jwt(now, now + 6), loginToken)) }

            waitUntil { store.persistentSessionDataSource.loadSession("sportsbook")?.sessionId == "s-2" }
            assertEquals("POST /sessions {\"login_token\":\"${loginToken.jwt}\"}", api.requests.poll(5, TimeUnit.SECONDS))
            assertEquals(renewed, store.persistentSessionDataSource.loadSession("sportsbook")?.copy(serverCreated = null))
        }
    }

    @Test
    fun clearingOneProductsSessionKeepsTheOtherProducts() {
        val store = store()
        LocalApi().use {
            val casino = RefreshableSession("s-c", jwt(now, now + 3600), jwt(now, now + 7200))
            runBlocking {
                store.updateLocalSession("casino", casino)
                store.updateLocalSession("racing", RefreshableSession("s-r", jwt(now, now + 3600), jwt(now, now + 7200)))
                store.updateLocalSession("racing", null)
            }
            assertNull(store.persistentSessionDataSource.loadSession("racing"))
            assertEquals(casino, store.persistentSessionDataSource.loadSession("casino"))
        }
    }
}
