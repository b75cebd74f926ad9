package app.session

import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.account.AccountNavigationHolder
import app.auth4.RefreshableSession
import app.auth4.Token
import com.cylanix.container.ContainerApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Account sessions (job D2): the session store that the start builds for the account keeps a session per product,
 * and the session's expiry timer drops it when its login token expires.
 */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private fun jwt(createdAt: Long, expiresAt: Long): Token {
        val part = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        return Token(part("{\"alg\":\"none\"}") + "." + part("{\"crt\":$createdAt,\"exp\":$expiresAt}") + ".sig")
    }

    @Test
    fun storedSessionIsReadBackAndClearedWhenItExpires() {
        TestKeyStore.install()
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        val store = AccountNavigationHolder.getController().sessionManager.localSessionStore
        val now = System.currentTimeMillis() / 1000
        val session = RefreshableSession("s-1", jwt(now, now + 3600), jwt(now, now + 2))

        runBlocking { store.updateLocalSession("sportsbook", session) }
        assertEquals(session, store.persistentSessionDataSource.loadSession("sportsbook"))

        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (store.persistentSessionDataSource.loadSession("sportsbook") == null) return
            Thread.sleep(50)
        }
        assertNull(store.persistentSessionDataSource.loadSession("sportsbook"))
    }
}
