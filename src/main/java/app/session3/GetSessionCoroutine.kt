/*
 * Requests the session for a product key and hint from the local session store. Any throwable from
 * the request or its await, cancellation included since runCatching catches it, becomes
 * SessionOutcomes.FAILED. The result is logged and the outcome's session, possibly null, is handed
 * to the listener. GetSessionCoroutine wraps this as a coroutine body and ignores its scope.
 */
package app.session3

import app.adapters.TextRenderer
import app.auth4.HintRequest
import app.auth4.SessionOutcomes
import auth.session.SessionHint as ProductHint

internal suspend fun getSessionCoroutine(
    productKey: String,
    manager: SessionManager,
    listener: HintRequest,
    hint: ProductHint
){

    val getSession = kotlin.runCatching {

        manager.localSessionStore
            .requestSessionForHint(hint, productKey)
            .await()
    }

    val outcome = if(getSession.isSuccess){
        getSession.getOrThrow()
    } else {
        SessionOutcomes.FAILED
    }
    val localSession = outcome.session

    var baseMessage = "getSessionAsync returning session ${localSession?.sessionId} for $productKey."

    // The message goes through TextRenderer.describe only when a session exists; otherwise the
    // plain text is logged.
    baseMessage = localSession?.let { TextRenderer.describe(it, baseMessage) } ?: baseMessage

    manager.logSessionEventUseCase.logSessionEvent(
        logType = "info",
        message = baseMessage
    )

    listener.complete(outcome.session)
}

/** The coroutine body SessionManager.getSessionAsync launches: [getSessionCoroutine]. */
internal class GetSessionCoroutine(
    private val productKey: String,
    private val manager: SessionManager,
    private val listener: HintRequest,
    private val hint: ProductHint
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        getSessionCoroutine(productKey, manager, listener, hint)
}
