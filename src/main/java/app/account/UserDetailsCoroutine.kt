package app.account

import accountapi.VerificationHint
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of AccountCoordinator.requestProveHint and fetchUser: the user details that
 * [hint] asks for. The first commit holds no source of user details (no account API for them), so
 * [deferred] fails with that reason; callers log it and go on without a user.
 */
class UserDetailsCoroutine(
    private val coordinator: AccountCoordinator,
    private val hint: VerificationHint?,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.completeExceptionally(IllegalStateException("No source of user details"))
    }
}
