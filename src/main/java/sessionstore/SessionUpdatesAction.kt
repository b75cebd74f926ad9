package sessionstore

import app.session.LocalSessionStore
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The start action of AccountCoordinator.observeSessionUpdates: a collector first gets the
 * session [store] holds for [productKey] (or null), then the updates.
 */
class SessionUpdatesAction(
    private val store: LocalSessionStore,
    private val productKey: String,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(store.persistentSessionDataSource.loadSession(productKey))
    }
}
