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
    /**
     * Fetches the user only after a session for productKey is obtained. requestMap gets null when
     * no session exists.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancel the previous user request for this product
        userDetailsStore.cancellableUseCaseMap[productKey]?.result?.cancel(null)

        val value = userDetailsStore.localSessionStore.requestSession(hint, productKey).await()

        val success = value.sessionOrNull() ?: run {
            requestMap.complete(null)
            return
        }

        val c = userDetailsStore.getUserUseCaseFactory
        val useCaseScope = c.coroutineScope
        val item = GetUserUseCase(
            useCaseScope,
            c.userApi,
            c.logSessionEventUseCase,
            c.coreIoC
        )

        // Registered before launching so the next job for this product can cancel its result.
        userDetailsStore.cancellableUseCaseMap[productKey] = item

        val m = CompletableDeferred<Any?>()
        item.result = m
        useCaseScope.launch(block = GetUserTask(item, success, appDomain, m))

        // Suspends until GetUserTask completes m. If a newer job cancels m, this await throws and
        // requestMap is completed with null and the job ends, so its caller goes on.
        val o = try {
            m.await()
        } catch (e: CancellationException) {
            requestMap.complete(null)
            return
        }

        requestMap.complete(o)

        userDetailsStore.logSessionEventUseCase.log(
            "info",
            "User Details for $productKey have been returned"
        )
    }
}
