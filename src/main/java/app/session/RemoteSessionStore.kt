package app.session

import account.login.GetSessionWithUIUseCase
import account.login.SessionLogger as LogSessionEventUseCase
import account.login.RefreshSessionUseCase
import app.auth4.HintRequest
import app.auth4.RefreshableSession as Session
import app.auth4.SessionOutcome
import app.auth4.SessionRequest
import app.requests.RequestCache
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Runs one refresh or UI login per product key and tracks it in cancellableUseCaseMap so it can be
 * cancelled by product.
 */
class RemoteSessionStore(
    private val coroutineScope: CoroutineScope,
    internal val refreshSessionUseCase: RefreshSessionUseCase,
    internal val getSessionWithUIUseCase: GetSessionWithUIUseCase,
    private val deleteSessionUseCase: SessionDeleter,
    private val sessionRequestCache: RequestCache,
    private val logSessionEventUseCase: LogSessionEventUseCase
) : Cancellable, SessionDeleter {
    // Thread-safe map to keep track of ongoing use cases per product
    internal val cancellableUseCaseMap: MutableMap<String, Cancellable> =
        Collections.synchronizedMap(LinkedHashMap<String, Cancellable>())

    /**
     * With nothing pending for the key, the map lookup yields null and no use case is cancelled.
     */
    override fun cancel(productKey: String) {
        // 1. Drop the cached request
        sessionRequestCache.cancel(productKey)

        // 2. Cancel the running use case
        cancellableUseCaseMap[productKey]?.cancel(productKey)

        // 3. Remove from our tracking map
        cancellableUseCaseMap.remove(productKey)
    }

    // Waits for the use case result, hands it to the request and removes the use case when finished
    internal suspend fun deliverRefreshedSession(
        deferredResult: CompletableDeferred<SessionOutcome>,
        h: HintRequest,
        productKey: String
    ) {
        // Suspends until the use case completes deferredResult. The map entry is removed only
        // after requestMap has been completed.
        h.complete(deferredResult.await())
        // Critical: Remove from map so we don't try to cancel a finished job
        cancellableUseCaseMap.remove(productKey)
    }

    override fun deleteSession(session: Session?, productKey: String) {
        logSessionEventUseCase.log(
            "info",
            "Deleting session ${session?.id} remotely for $productKey"
        )
        // Logs before delegating. The session may be null, in which case its id is logged as null.
        deleteSessionUseCase.deleteSession(session, productKey)
    }

    /**
     * requestAttributes reach the UI login task as its params. Callers joining an existing request
     * have their attributes ignored.
     */
    fun requestSession(sessionRequest: SessionRequest, requestAttributes: Map<String, Any?>?): CompletableDeferred<SessionOutcome> {
        val hint = sessionRequest.hint
        val productKey = sessionRequest.productKey

        // 1. Get or Create a deferred for this request
        val (request, isNew) = sessionRequestCache.acquire(hint, productKey)

        // 2. Only run the logic if THIS caller is the one creating it
        if (!isNew) {
            return request.deferred as CompletableDeferred<SessionOutcome>
        }

        // 3. Launch the job and keep it on the request
        request.job = coroutineScope.launch(
            block = RefreshSessionJob(
                this,
                productKey,
                hint,
                sessionRequest,
                request,
                requestAttributes
            )
        )

        return request.deferred as CompletableDeferred<SessionOutcome>
    }
}
