package app.account

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coordinator-side half of AccountCoordinator.verifyAccountVerification: waits for the
 * verification outcome in [deferred] and logs the end of the flow.
 */
class VerificationResultCoroutine(
    private val deferred: CompletableDeferred<Any?>,
    private val coordinator: AccountCoordinator,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.await()
        coordinator.logEventUseCase.log("verification-ended")
    }
}
