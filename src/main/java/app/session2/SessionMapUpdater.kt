/*
 * Replaces a session's sessionMap with newMap under that session's own mutex.
 */
package app.session2

import kotlinx.coroutines.sync.withLock

suspend fun sessionMapUpdater(targetSession: Session, newMap: HashMap<Int, Any?>) {
    targetSession.mutex.withLock {
        targetSession.info.sessionMap = newMap
    }
}
