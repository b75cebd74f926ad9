/*
 * Returns the first session for targetApp, or the first session of all when targetApp is null, and
 * returns null when nothing matches.
 */
package app.session2

import java.util.NoSuchElementException
import kotlinx.coroutines.sync.withLock

suspend fun sessionFinder(targetApp: String?): Session? {
    var session: Session? = null
    SessionManager.mutex.withLock {
        try {
            session = SessionManager.getSessions().first { session ->
                targetApp == null || session.info.appId == targetApp
            }
        } catch (e: NoSuchElementException) {
        }
    }
    return session
}
