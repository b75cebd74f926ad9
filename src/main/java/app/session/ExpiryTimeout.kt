package app.session

import account.login.SessionLogger
import app.expiry.SessionExpiryCoordinator as TimerHost
import kotlinx.coroutines.delay

// Waits until the session expires, then drops it from the store and the host.
class ExpiryTimeout(private val expiryDelay: Long,
                    private val timerHost: TimerHost,
                    private val sessionId: String,
                    private val productKey: String,
                    private val sessionData: SessionData) {
    suspend fun execute() {
        // The delay can be cancelled, and cancelling the job here skips every removal step below.
        delay(expiryDelay)

        // These casts throw if the host holds a different store or logger type.
        val provider = timerHost.sessionStore as LocalSessionStore
        val event = timerHost.logger as SessionLogger

        event.logSessionEvent("info", "Expiry Timer for session $sessionId and $productKey is fired")
        provider.log(productKey)
        // The store is updated before the host drops this product key's entry.
        provider.onSessionUpdate(sessionData.session, productKey)
        timerHost.removeSession(productKey)
    }
}
