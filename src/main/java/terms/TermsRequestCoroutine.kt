package terms

import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of AccountCoordinator.acceptTerms on the terms scope: completes [deferred] with the terms outcome. */
class TermsRequestCoroutine(
    private val terms: AccountTerms,
    private val appDomain: AppDomain?,
    private val deferred: CompletableDeferred<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.complete(terms.acceptTerms(appDomain))
    }
}
