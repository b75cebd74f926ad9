package app.session5

import app.account.AccountCoordinator
import app.account.NavigationItem
import app.account.hintResult
import app.core.AuthMode
import app.domain.AppDomain
import io.sentry.o1_2
import kotlinx.coroutines.CompletableDeferred

/**
 * The session that a core web view's [trigger] asks the account coordinator for
 * ([SessionManager.fetchSession]): the coordinator's answer to that hint ([hintResult], run for an
 * auth provider of this coordinator), or null.
 */
internal suspend fun AccountCoordinator.requestSession(trigger: AuthMode, appDomain: AppDomain?): NavigationItem? {
    val provider = o1_2(0, false).also { it.b_3 = this }
    val result = CompletableDeferred<NavigationItem?>()
    hintResult(trigger, provider, appDomain, result)
    return result.await()
}
