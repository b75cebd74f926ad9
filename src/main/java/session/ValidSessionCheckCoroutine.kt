package session

import app.session3.SessionManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of AccountCoordinator.checkValidSession: completes [deferred] with whether
 * the stored session of [productKey] has an auth token that is still valid.
 */
class ValidSessionCheckCoroutine(
    private val deferred: CompletableDeferred<Boolean>,
    private val productKey: String,
    completion: Continuation<*>?,
    private val sessionManager: SessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = try {
            sessionManager.persistentSessionDataSource.loadSession(productKey)
        } catch (e: Exception) {
            deferred.complete(false)
            throw e
        }
        deferred.complete(session?.authToken?.isValid() == true)
    }
}
