/*
 * Turns a navigation mode into a verification hint, then completes deferred: with null for BACK or
 * FORWARD, or, for RELOAD or STOP, with the coordinator's hint outcome wrapped in a
 * NavigationItem.
 */
package app.account

import accountapi.StandardHint
import app.domain.AppDomain
import app.core.AuthMode as Hint
import io.sentry.o1_2
import kotlinx.coroutines.CompletableDeferred
import app.core.AuthMode as NavigationHints
import app.account.NavigationItem as UserNeedsToAcceptTermsUseCase

suspend fun hintResult(hint: Hint, owner: o1_2, appDomain: AppDomain?, deferred: CompletableDeferred<UserNeedsToAcceptTermsUseCase?>) {
    val eligibleHint = when (hint) {
        NavigationHints.BACK, NavigationHints.FORWARD -> null
        NavigationHints.RELOAD, NavigationHints.STOP -> StandardHint
        else -> throw NoWhenBranchMatchedException()
    }

    if (eligibleHint == null) {
        deferred.complete(null)
        return
    }
    // Suspends until the request finishes; a null outcome is not wrapped, so deferred gets null.
    val account = (owner.b_3 as AccountCoordinator).requestVerificationHint(
        eligibleHint, appDomain
    ).await()?.let { UserNeedsToAcceptTermsUseCase(it) }

    deferred.complete(account)
}
