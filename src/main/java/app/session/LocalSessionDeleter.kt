/*
 * Clears the locally stored session for productKey by passing null to updateLocalSession, with an
 * info log before and after. The session argument only supplies the id for those logs, where it
 * shows as null if absent.
 */
package app.session

import app.auth4.RefreshableSession
import kotlinx.coroutines.CoroutineScope

internal class LocalSessionDeleter(
    private val owner: LocalSessionStore,
    private val session: RefreshableSession?,
    private val productKey: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val logger = owner.logger
        logger.log(
            "info",
            "Deleting session ${session?.sessionId} locally for $productKey",
        )
        owner.updateLocalSession(productKey, null)

        logger.log(
            "info",
            "Deleted session ${session?.sessionId} locally for $productKey",
        )
    }
}
