/*
 * Id 0 resets every session and any other id empties the stored touch lists, each under its
 * owner's mutex.
 */
package app.session2

import app.state.TouchStateManager
import kotlinx.coroutines.sync.withLock

suspend fun ClearSessionsTask(id: Int) {
    when (id) {
        0 -> SessionManager.mutex.withLock {
            SessionManager.getSessions().forEach { it.reset() }
        }
        else -> TouchStateManager.mutex.withLock {
            // Replaces each app's list with a new empty one and keeps the keys.
            TouchStateManager.store.map.forEach { (appId, _) ->
                TouchStateManager.store.map[appId] = ArrayList()
            }
        }
    }
}
