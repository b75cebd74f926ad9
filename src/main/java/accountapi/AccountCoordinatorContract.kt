package accountapi

import app.auth4.RefreshableSession
import app.domain.AppDomain
import flowkit.ActionFlow
import kotlinx.coroutines.CompletableDeferred
import tracking.TimeOnSiteTracker

/**
 * What the account coordinator (app.account.AccountCoordinator) offers: the login state, the
 * session checks and updates, the verification and terms flows, the session and user-details
 * requests of a hint, and the bridge callbacks. It is the time-on-site tracker that a core web view
 * clears on a touch.
 */
interface AccountCoordinatorContract : TimeOnSiteTracker {
    /** Completes with the LoginState of [appDomain]'s product (null: the current one). */
    fun verifyAccount(appDomain: AppDomain?): CompletableDeferred<Any?>

    /** Completes with whether the current product has a valid session. */
    fun checkValidSession(): CompletableDeferred<Boolean>

    /** The current product's session updates, or null when there is no current product. */
    fun observeSessionUpdates(): ActionFlow?

    /** Completes with whether the user's verification is done. */
    fun verifyAccountVerification(appDomain: AppDomain?): CompletableDeferred<Any?>

    /** Completes with the session that [hint] asks for, or null. */
    fun requestVerificationHint(hint: VerificationHint, appDomain: AppDomain?): CompletableDeferred<RefreshableSession?>

    /** Completes with the user details that [hint] asks for, or null. */
    fun requestProveHint(hint: VerificationHint, appDomain: AppDomain?): CompletableDeferred<Any?>

    /** Completes with whether the terms are accepted. */
    fun acceptTerms(appDomain: AppDomain?): CompletableDeferred<Any?>

    /** Registers [function] under [name] on the router. */
    fun registerBridgeCallback(name: String?, function: Function1<Any?, Any?>?)
}
