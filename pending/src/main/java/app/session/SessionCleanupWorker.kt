/*
 * Stores a refreshed session under the name derived from the configured domain, unless a request
 * for that name is still running. A missing link anywhere in the chain of config, buffered value,
 * domain and name ends the call with no change.
 */
package app.session

import app.auth3.AppUtils
import app.auth4.RefreshableSession
import app.config7.CoreConfig
import app.domain.AppDomain as AppDomain2

internal class SessionCleanupWorker(private val owner: LocalSessionStore) {

    suspend operator fun invoke(session: RefreshableSession) {

        val resolved = owner.coreIoC.resolve(CoreConfig::class.java) as CoreConfig?
        val config: CoreConfig = resolved ?: return

        val bufferedValue = config.firstBufferedValue() ?: return
        val domain2: AppDomain2 = bufferedValue.fetchData ?: return
        val sessionName: String = AppUtils.getSessionName(domain2) ?: return

        // A request that is still running for this name owns the session
        val sessionRequest = owner.sessionRequestCache.requests[sessionName]
        // A missing request and a finished one both count as inactive, so in either case the
        // update goes ahead.
        val hasActiveRequest = sessionRequest != null && sessionRequest.deferred.isActive

        if (!hasActiveRequest) {
            owner.updateLocalSession(sessionName, session)
        }

    }
}
