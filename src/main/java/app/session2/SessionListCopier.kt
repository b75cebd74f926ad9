/*
 * Copies the session list under the manager's mutex, so callers can iterate over it without the
 * lock.
 */
package app.session2

import kotlinx.coroutines.sync.withLock

suspend fun SessionListCopier(): ArrayList<Session> {
    var snapshotList: ArrayList<Session> = arrayListOf()
    SessionManager.mutex.withLock {
        snapshotList = ArrayList(SessionManager.getSessions())
    }
    return snapshotList
}
