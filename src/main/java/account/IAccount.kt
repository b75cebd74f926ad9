package account

import accountapi.VerificationHint
import app.auth4.RefreshableSession
import app.account.AccountSettings
import app.domain.AppDomain
import authmodel.PriorSession
import kotlinx.coroutines.Deferred

/**
 * The account service that callers resolve from CoreIoC ("Please ensure that IAccount is
 * registered on CoreIoC"): the login state check, the prove hint that yields the account
 * settings, the current session, the prior session shown in the account hub, login, logout and the user-interaction
 * ping that the account hub sends.
 */
interface IAccount {
    /** Completes with the LoginState of the account for the given product (null: the current one). */
    fun verifyAccount(appDomain: AppDomain?): Deferred<Any?>

    /** Completes with the account settings that the hint asks for, or null. */
    fun requestProveHint(hint: VerificationHint, appDomain: AppDomain?): Deferred<AccountSettings?>

    /** The session before the current one, or null when there is none. */
    suspend fun getPriorSession(): PriorSession?

    /** The current session (session.asyncFetchSession gives it to AuthTokenInterceptor), or null when logged out. */
    suspend fun getSession(): RefreshableSession?

    fun login(appDomain: AppDomain)

    fun logout()

    fun onUserInteraction()
}
