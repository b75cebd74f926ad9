package verification

import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of AccountCoordinator.verifyAccountVerification on the verification scope: completes [deferred] with the outcome. */
class VerificationRequestCoroutine(
    private val verification: AccountVerification,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.complete(verification.verify(appDomain))
    }
}
