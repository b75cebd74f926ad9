/*
 * Looks up the product key's session in the local session store with the clear hint and logs the
 * request. It then either passes the session to the store's onSessionUpdate or launches a
 * LocalSessionDeleter in the store's scope, and logs again. ClearSessionCoroutine wraps this as a
 * coroutine body and ignores its scope argument.
 */
package app.session3

import app.session.LocalSessionDeleter
import app.theme.launchCoroutine
import auth.session.LocalHint as ClearHints

/**
 * 清除 [productKey] 对应的会话；[locally] 为 false 时在本地会话存储的作用域中异步删除。
 */
internal suspend fun clearSessionCoroutine(
    manager: SessionManager,
    productKey: String,
    locally: Boolean
) {

    val localSession = manager
        .localSessionStore
        .requestSessionForHint(hint = ClearHints, productKey = productKey)
        .await()
        .session

    // When no session is stored, sessionId is null, both log lines print null, and the null
    // session is still passed on.
    val sessionId = localSession?.sessionId

    var baseMessage = "Clear Session $sessionId ${if(locally) "" else "Locally "}has been requested for $productKey"

    manager.logSessionEventUseCase.logSessionEvent(
        logType = "info",
        baseMessage
    )

    if(locally) {
        manager.localSessionStore.onSessionUpdate(localSession, productKey)
    } else {
        val localSessionStore = manager.localSessionStore
        // The deletion is launched and not awaited, so the second log may be written before it
        // finishes.
        localSessionStore.scope
            .launchCoroutine(
                LocalSessionDeleter(
                    owner = localSessionStore,
                    session = localSession,
                    productKey = productKey
                )
            )
    }

    baseMessage = "Clear Session $sessionId ${if(locally) "" else "Locally "}for $productKey has been returned to consumers"

    manager.logSessionEventUseCase.logSessionEvent(
        logType = "info",
        baseMessage
    )
}

/** The coroutine body SessionManager.clearSession launches: [clearSessionCoroutine]. */
internal class ClearSessionCoroutine(
    private val manager: SessionManager,
    private val productKey: String,
    private val locally: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        clearSessionCoroutine(manager, productKey, locally)
}
