package app.account

import app.account.pages.SupportRoute
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of the support flow (AccountNavigationAction kind 6): logs its start and shows
 * the page in a modal web view; closing it logs the end and completes [deferred]
 * (SettingsEndAction kind 1).
 */
class PrefetchBackgroundCoroutine(
    private val coordinator: AccountCoordinator,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.logEventUseCase.log("account-support-started")
        coordinator.presentModalWebViewUseCase.presentScreen(
            SupportRoute.SUPPORT,
            onDismiss = { SettingsEndAction(coordinator, deferred, 1).invoke() },
            extras = appDomain,
        )
    }
}
