/*
 * The callback is completed on three paths. It gets false when loading throws, and the exception
 * is then rethrown. It gets false when no usable JWT is found. Otherwise it gets whether the
 * session request returned a non-null outcome.
 */
package app.session3

import kotlinx.coroutines.CompletableDeferred as DeferredImpl
import auth.session.LoggedInSession

/**
 * 本地登录令牌未即将过期时，用其 JWT 请求会话。
 * [callback]：得到会话时为 true，否则为 false。
 */
internal suspend fun localSessionCheck(
    manager: SessionManager,
    productKey: String,
    callback: DeferredImpl<Boolean>
) {

    val jwt = try {
        manager.persistentSessionDataSource.loadSession(productKey)
            ?.loginToken
            ?.takeIf { token -> token.isNotExpiringSoon() }
            ?.jwt
    } catch (e: Exception) {
        callback.complete(false)
        throw e
    }

    // A blank JWT counts as missing, so no session is requested.
    if(jwt.isNullOrBlank()) {
        callback.complete(false)
        return
    }

    val sessionOutcome = manager.requestSession((LoggedInSession(jwt)))
        .await()

    callback.complete(sessionOutcome != null)
}
