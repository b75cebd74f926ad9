package app.account

import app.account.model.SecondarySessionType
import app.account.model.TertiarySessionType
import app.auth3.AppUtils
import app.auth4.RefreshableSession
import app.domain.AppDomain
import auth.session.ForceNewHint
import auth.session.NormalHint
import auth.session.SessionHint
import auth.session.SilentHint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of AccountCoordinator.requestVerificationHint and startAuthFlow: requests a
 * session for [appDomain]'s product (null: the current product) from the session store, as
 * [hint] says, and completes [deferred] with it (null when there is no product or no session).
 * A session hint is passed on as it is; of the account wrapper's hints the secondary (refresh)
 * forces a new session, the tertiary (renew) renews it silently, and any other asks as normal.
 */
class SessionRequestCoroutine(
    private val coordinator: AccountCoordinator,
    private val hint: Any,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<RefreshableSession?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionManager = coordinator.sessionManager
        val domain = appDomain ?: sessionManager.currentSession?.appDomain
        if (domain == null) {
            deferred.complete(null)
            return
        }
        val sessionHint: SessionHint = when (hint) {
            is SessionHint -> hint
            SecondarySessionType -> ForceNewHint
            TertiarySessionType -> SilentHint
            else -> NormalHint
        }
        val outcome = sessionManager.sessionStore.requestSessionForHint(sessionHint, AppUtils.getSessionName(domain)).await()
        deferred.complete(outcome.sessionOrNull())
    }
}
