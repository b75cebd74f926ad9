package app.session

import account.login.SessionLogger
import app.expiry.SessionExpiryCoordinator as TimerHost
import auth.session.LoggedInSession
import kotlinx.coroutines.delay

// Waits until the session is due for refresh, then requests a new one with the refresh token.
class RefreshTimeout(private val refreshDelay: Long,
                     private val timerHost: TimerHost,
                     private val sessionId: String,
                     private val productKey: String,
                     private val refreshToken: String) {
    suspend fun execute() {
        // Cancelling the job during this delay means no refresh request is sent.
        delay(refreshDelay)

        val event = (timerHost.logger as SessionLogger)
        event.logSessionEvent("info", "Refresh Timer for session $sessionId and $productKey is fired")

        val provider = timerHost.sessionStore as LocalSessionStore
        // Only the refresh token goes into the new session, and the product key is passed
        // separately.
        provider.requestSessionForHint(LoggedInSession(refreshToken), productKey)

    }
}
