package app.account

import app.auth3.AppUtils
import app.domain.AppDomain
import app.session3.fetchAuthStatusCoroutine
import auth.session.LoginState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of AccountCoordinator.verifyAccount: completes [deferred] with the LoginState
 * of [appDomain]'s product, or of the current product (the session manager's getSession) when it
 * is null.
 */
class LoadAccountCoroutine(
    private val coordinator: AccountCoordinator,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionManager = coordinator.sessionManager
        val state = if (appDomain == null) {
            sessionManager.getSession().await()
        } else {
            val status = CompletableDeferred<LoginState>()
            fetchAuthStatusCoroutine(sessionManager, AppUtils.getSessionName(appDomain), status)
            status.await()
        }
        deferred.complete(state)
    }
}
