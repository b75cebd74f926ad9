/*
 * Runs as the coroutine body that RemoteSessionStore.requestSession launches for the first caller
 * of a product's cached request. It cancels the product's previous use case, chooses a use case
 * from the hint, records it in the store's cancellable map, starts its task, and waits in
 * deliverRefreshedSession to complete the shared HintRequest. LoggedInSession takes the refresh
 * path, and NormalHint, ForceNewHint and NewUserHint take the UI path. The silent, local and
 * biometric hints complete with SessionMissing at once.
 */
package app.session

import account.login.GetSessionWithUiTask
import account.login.RefreshSessionTask
import account.login.SessionWithUiEventHandler
import app.auth4.HintRequest
import app.auth4.SessionMissing
import app.auth4.SessionOutcome
import app.auth4.SessionRequest
import auth.session.BiometricsOnlyHint
import auth.session.BiometricsOrNormalHint
import auth.session.ForceNewHint
import auth.session.LocalHint
import auth.session.LoggedInSession
import auth.session.NewUserHint
import auth.session.NormalHint
import auth.session.SessionHint as ProductHint
import auth.session.SilentHint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RefreshSessionJob(
    private val remoteSessionStore: RemoteSessionStore,
    private val productKey: String,
    private val hint: ProductHint,
    private val sessionRequest: SessionRequest,
    private val requestMap: HintRequest,
    private val params: Map<String, Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val getSessionWithUIUseCase = remoteSessionStore.getSessionWithUIUseCase
        val refreshSessionUseCase = remoteSessionStore.refreshSessionUseCase
        // This is the same synchronized map that RemoteSessionStore.cancel and
        // deliverRefreshedSession remove entries from, so an entry stays only while its use case
        // runs.
        val activeJobs = remoteSessionStore.cancellableUseCaseMap

        // 1. Cancel any existing job for this specific product key to avoid duplicates
        activeJobs[productKey]?.cancel(productKey)

        when (hint) {
            // 2. Handle LoggedIn: This is the primary "Refresh" path
            is LoggedInSession -> {
                // The entry is registered before the task starts, so a cancel for this product
                // reaches the use case while it is still working.
                activeJobs[productKey] = refreshSessionUseCase
                val refreshHint = sessionRequest.hint
                val result = CompletableDeferred<SessionOutcome>()
                // The result is set on the use case before its task is launched, so the task
                // completes this deferred and not an older one.
                refreshSessionUseCase.result = result
                refreshSessionUseCase.scope.launch(
                    block = RefreshSessionTask(refreshHint, result, refreshSessionUseCase, sessionRequest)
                )
                // Suspends until the task completes the result, then completes requestMap and
                // removes the map entry. If the result never completes, the request stays pending.
                remoteSessionStore.deliverRefreshedSession(result, requestMap, productKey)
            }

            // 3. Hints that need the user to interact with a UI
            NormalHint,
            ForceNewHint,
            NewUserHint -> {
                activeJobs[productKey] = getSessionWithUIUseCase
                val useCaseScope = getSessionWithUIUseCase.scope
                val result = CompletableDeferred<SessionOutcome>()
                getSessionWithUIUseCase.result = result
                // The events job gathers the non-null channel items through
                // SessionWithUiEventHandler in the use case's scope while the UI task runs.
                getSessionWithUIUseCase.eventsJob = getSessionWithUIUseCase.coreWebViewSessionCache.channel
                    .filterNotNull()
                    .onEach(SessionWithUiEventHandler(getSessionWithUIUseCase))
                    .launchIn(useCaseScope)
                useCaseScope.launch(
                    block = GetSessionWithUiTask(hint, getSessionWithUIUseCase, productKey, params)
                )
                remoteSessionStore.deliverRefreshedSession(result, requestMap, productKey)
            }

            // 4. No session can be provided for these hints
            SilentHint,
            LocalHint,
            BiometricsOrNormalHint,
            BiometricsOnlyHint -> requestMap.complete(SessionMissing)
        }
    }

}
