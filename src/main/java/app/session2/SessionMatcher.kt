/*
 * Scans the sessions under the manager's mutex and returns the first one whose matches() accepts
 * the URL and network kind, or null when none does.
 */
package app.session2

import network.NetworkKind
import java.net.URL
import java.util.NoSuchElementException
import kotlinx.coroutines.sync.withLock

suspend fun SessionMatcher(
    targetURL: URL,
    networkKind: NetworkKind
): Session? {
    var session: Session? = null
    SessionManager.mutex.withLock {
        try {
            session = SessionManager.getSessions().first { session ->
                session.matches(targetURL, networkKind)
            }
        } catch (e: NoSuchElementException) {
        }
    }
    return session
}
