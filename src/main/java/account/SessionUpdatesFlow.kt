package account

import app.account.NavigationItem
import app.auth4.RefreshableSession
import io.sentry.o1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The session updates of the account coordinator ([source], its observeSessionUpdates) as the
 * web view's session manager (app.session5.SessionManager) reads them: each session becomes the
 * navigation item whose texts go into the session headers, and a cleared session null.
 * [provider] is the auth provider the updates come through.
 */
class SessionUpdatesFlow(
    private val source: Flow<Any?>,
    private val provider: o1_2,
) : Flow<NavigationItem?> {
    override suspend fun collect(collector: FlowCollector<NavigationItem?>) {
        source.collect { session -> collector.emit((session as RefreshableSession?)?.let { NavigationItem(it) }) }
    }
}
