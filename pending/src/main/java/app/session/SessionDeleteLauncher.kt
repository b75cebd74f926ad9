/*
 * Deletes the session for productKey from sessionState, after launching a LocalSessionDeleter on
 * owner.scope to clear the local copy.
 */
package app.session

import app.auth4.RefreshableSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionDeleteLauncher(
    private val owner: LocalSessionStore,
    private val session: RefreshableSession?,
    private val productKey: String,
) {

    suspend fun run(scope: CoroutineScope) {

        // The launched job is not awaited, so it may finish after the deletion below.
        owner.scope.launch {
            LocalSessionDeleter(owner, session, productKey)(this)
        }

        owner.sessionState.delete(session, productKey)
    }
}
