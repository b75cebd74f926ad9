/*
 * Loads a session from the owner's user repository, then fetches status for its id; a failed load
 * or a null id returns without fetching.
 */
package app.alrador

import app.loading.SessionLoader
import app.users.FetchMode

class RegionLoadTask(private val owner: AlraDorManager) {
    suspend operator fun invoke() {
        val session = runCatching {
            SessionLoader.loadAsync(owner.userRepository.value, FetchMode.DEFAULT).await()
        }.getOrNull()
        val id = session?.sessionId ?: return
        owner.fetchStatus(id)
    }
}
