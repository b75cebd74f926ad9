package app.account

import app.account.pages.TwoFactorRoute
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of the setup-MFA flow (AccountNavigationAction kind 4): logs its start and shows
 * the page in a modal web view; closing it logs the end and completes [deferred]
 * (SettingsEndAction kind 2).
 */
class PrefetchLazyCoroutine(
    private val coordinator: AccountCoordinator,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.logEventUseCase.log("setup-mfa-started")
        coordinator.presentModalWebViewUseCase.presentScreen(
            TwoFactorRoute.TWO_FACTOR,
            onDismiss = { SettingsEndAction(coordinator, deferred, 2).invoke() },
            extras = appDomain,
        )
    }
}
