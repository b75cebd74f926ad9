package sessionstore

import app.auth4.RefreshableSession
import app.session.LocalSessionStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The callback-flow body of AccountCoordinator.observeSessionUpdates: sends each session that
 * [store] stores for [productKey] (null when it is cleared) until the collector stops.
 */
class SessionUpdatesBlock(
    private val store: LocalSessionStore,
    private val productKey: String,
    completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val notifier: suspend (String, RefreshableSession?) -> Unit = { key, session ->
            if (key == productKey) scope.send(session)
        }
        store.subscribe(notifier)
        scope.awaitClose { store.unsubscribe(notifier) }
    }
}
