/*
 * Requests a session with the normal hint and completes the callback with null if none comes back.
 * Otherwise it launches FetchSessionCoroutine in the prior-session use case's scope. It then
 * suspends on a fresh deferred until that coroutine supplies the prior session for the callback.
 */
package app.session3

import account.login.FetchSessionCoroutine
import kotlinx.coroutines.CompletableDeferred as DeferredImpl
import app.theme.createDeferred
import app.theme.launchCoroutine
import authmodel.PriorSession
import auth.session.NormalHint as ProductHints

internal suspend fun priorSessionCoroutine(
    manager: SessionManager,
    callback: DeferredImpl<PriorSession?>
) {

    manager.logSessionEventUseCase.logSessionEvent("info", "Prior Session has been requested")

    val session = manager.requestSession(ProductHints)
        .await() ?: kotlin.run {
        // This early return skips the second log entry.
        callback.complete(null)
        return
    }

    val getPriorSessionUseCase = manager.getPriorSessionUseCase
    val priorSessionResult = createDeferred<PriorSession>()
    getPriorSessionUseCase.scope.launchCoroutine(
        FetchSessionCoroutine(getPriorSessionUseCase, session, priorSessionResult)
    )
    val priorSession = priorSessionResult.await()

    manager.logSessionEventUseCase.logSessionEvent("info", "Prior Session has been returned to consumers")

    callback.complete(priorSession)
}
