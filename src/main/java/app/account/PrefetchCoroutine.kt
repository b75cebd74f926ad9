package app.account

import app.account.pages.AccountSettingsWebviewRoute
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of the account settings flow (AccountNavigationAction kind 5): logs its start and shows
 * the page in a modal web view; closing it logs the end and completes [deferred]
 * (SettingsEndAction kind 0).
 */
class PrefetchCoroutine(
    private val coordinator: AccountCoordinator,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.logEventUseCase.log("account-settings-started")
        coordinator.presentModalWebViewUseCase.presentScreen(
            AccountSettingsWebviewRoute.ACCOUNT_SETTINGS_WEBVIEW,
            onDismiss = { SettingsEndAction(coordinator, deferred, 0).invoke() },
            extras = appDomain,
        )
    }
}
