/*
 * Reports whether the product key has a usable login. A load failure, which is logged, counts the
 * same as no session, and so does an auth token that is expiring soon. The deferred is completed
 * with AUTHENTICATED or UNAUTHENTICATED. FetchAuthStatusCoroutine wraps this as a coroutine body
 * and ignores its scope.
 */
package app.session3

import kotlinx.coroutines.CompletableDeferred as DeferredImpl
import auth.session.LoginState

internal fun fetchAuthStatusCoroutine(
    manager: SessionManager,
    productKey: String,
    callback: DeferredImpl<LoginState>
) {

    runCatching { manager.persistentSessionDataSource.loadSession(productKey) }
        .onFailure { throwable ->
            manager.logSessionEventUseCase.logSessionEvent(
                logType = "error",
                message = "Authentication status request failed to check local session ${throwable.message}"
            )
        }
        .getOrNull()
        ?.takeIf { local -> local.authToken.isNotExpiringSoon() }
        .let { localResult ->
            val status = if (localResult == null) LoginState.UNAUTHENTICATED else LoginState.AUTHENTICATED
            manager.logSessionEventUseCase.logSessionEvent(
                logType = "info",
                "Authentication status has been returned to consumers"
            )
            // Load failures are caught and not rethrown, so a failing load still completes the
            // deferred, with UNAUTHENTICATED.
            callback.complete(status)
        }
}

/** The coroutine body SessionManager.getSession launches: [fetchAuthStatusCoroutine]. */
internal class FetchAuthStatusCoroutine(
    private val callback: DeferredImpl<LoginState>,
    private val productKey: String,
    private val manager: SessionManager
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        fetchAuthStatusCoroutine(manager, productKey, callback)
}
