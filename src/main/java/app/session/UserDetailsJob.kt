/*
 * Loads one product's user details. It first gets a session through
 * LocalSessionStore.requestSession, which shares a cached request per product. It then runs a new
 * GetUserUseCase in the factory's scope and completes the shared HintRequest with the user, or
 * with null when no session is available or the user request is cancelled.
 */
package app.session

import account.login.GetUserTask
import account.login.GetUserUseCase
import app.auth4.HintRequest
import app.domain.AppDomain
import auth.session.SessionHint as ProductHint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserDetailsJob(
    private val userDetailsStore: UserDetailsStore,
    private val productKey: String,
    private val hint: ProductHint,
    private val requestMap: HintRequest,
    private val appDomain: AppDomain
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancel the previous user request for this product
        userDetailsStore.cancellableUseCaseMap[productKey]?.result?.cancel(null)

        val value = userDetailsStore.localSessionStore.requestSession(hint, productKey).await()

        // When the outcome carries no session, the request is completed with null and no user
        // request is made.
        val success = value.sessionOrNull() ?: run {
            requestMap.complete(null)
            return
        }

        val factory = userDetailsStore.getUserUseCaseFactory
        val useCaseScope = factory.coroutineScope
        val item = GetUserUseCase(
            useCaseScope,
            factory.userApi,
            factory.logSessionEventUseCase,
            factory.coreIoC
        )

        // This replaces any earlier entry, so the next job for this product cancels this use
        // case's result.
        userDetailsStore.cancellableUseCaseMap[productKey] = item

        val userResult = CompletableDeferred<Any?>()
        item.result = userResult
        useCaseScope.launch(block = GetUserTask(item, success, appDomain, userResult))

        // Suspends until GetUserTask completes userResult. If a newer job cancels userResult, this
        // await throws and requestMap is completed with null and the job ends, so its caller goes on.
        val user = try {
            userResult.await()
        } catch (e: CancellationException) {
            requestMap.complete(null)
            return
        }

        // Completes with whatever GetUserTask produced, which may be null.
        requestMap.complete(user)

        userDetailsStore.logSessionEventUseCase.log(
            "info",
            "User Details for $productKey have been returned"
        )
    }
}
