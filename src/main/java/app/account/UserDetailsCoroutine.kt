package app.account

import accountapi.VerificationHint
import app.account.model.AccountUser
import app.auth3.AppUtils
import app.auth4.HintRequest
import app.domain.AppDomain
import app.session.UserDetailsJob
import auth.session.LoggedInSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of AccountCoordinator.requestProveHint and fetchUser: the user details of
 * [appDomain]'s product (null: the current product) from the session manager's user-details store
 * (UserDetailsJob, over the user API). The session is asked for with the stored login token, as the
 * local session check does; without a stored session, or with no store, [deferred] gets null.
 * fetchUser (no [hint]) gets the AccountUser; a [hint] (requestProveHint) gets its account
 * settings, the user's VIP statuses per product key and the username (AccountUser.lastName) as its display name.
 */
class UserDetailsCoroutine(
    private val coordinator: AccountCoordinator,
    private val hint: VerificationHint?,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionManager = coordinator.sessionManager
        val store = sessionManager.sessionEventSource
        val domain = appDomain ?: sessionManager.currentSession?.appDomain
        val productKey = domain?.let { AppUtils.getSessionName(it) }
        val loginToken = try {
            productKey?.let { sessionManager.persistentSessionDataSource.loadSession(it) }?.loginToken?.value
        } catch (e: Exception) {
            deferred.complete(null)
            throw e
        }
        if (store == null || domain == null || productKey == null || loginToken == null) {
            deferred.complete(null)
            return
        }
        val sessionHint = LoggedInSession(loginToken)
        val user = CompletableDeferred<Any?>()
        UserDetailsJob(store, productKey, sessionHint, HintRequest(sessionHint, user), domain).invoke(scope)
        val details = user.await() as AccountUser?
        deferred.complete(if (hint == null) details else details?.let { AccountSettings(it.vipStatuses, it.lastName) })
    }
}
