package app.account

import accountapi.StandardHint
import app.account.model.PrimarySessionType
import app.account.model.SecondarySessionType
import app.auth3.AppUtils
import app.auth4.RefreshableSession
import app.domain.AppDomain
import auth.session.BiometricsOrNormalHint
import auth.session.NewUserHint
import auth.session.SessionHint
import auth.session.SilentHint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of AccountCoordinator.requestVerificationHint and startAuthFlow: requests a
 * session for [appDomain]'s product (null: the current product) from the session store, as
 * [hint] says, and completes [deferred] with it (null when there is no product or no session).
 * A session hint is passed on as it is; of the account wrapper's hints the primary (the page's
 * getSession) asks silently, the secondary (launchSignup) as a new user (the join page), and any
 * other (the tertiary, launchLogin) biometrics-or-normal (the biometric login with stored biometric
 * credentials, else the login page when there is no session). The web
 * view's own request on loading a page (hintResult's StandardHint) asks silently, as getSession:
 * a page loads signed out when there is no session.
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
            PrimarySessionType, StandardHint -> SilentHint
            SecondarySessionType -> NewUserHint
            else -> BiometricsOrNormalHint
        }
        val outcome = sessionManager.sessionStore.requestSessionForHint(sessionHint, AppUtils.getSessionName(domain)).await()
        deferred.complete(outcome.sessionOrNull())
    }
}
