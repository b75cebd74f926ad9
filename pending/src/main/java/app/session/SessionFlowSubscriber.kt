/*
 * Feeds a producer flow with session changes for productKey by registering a SessionStateUpdater
 * as a listener until the flow closes.
 */
package app.session

import app.auth4.RefreshableSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SessionFlowSubscriber(
    private val owner: LocalSessionStore,
    private val productKey: String,
) {
    suspend operator fun invoke(flow: ProducerScope<RefreshableSession?>) {

        val cache = owner.sessionCache
        val current = cache.find(productKey)
        // The seed is a cached session with a valid token. It is never sent; it only lets the
        // updater skip a first update equal to it.
        val state = Ref.ObjectRef<RefreshableSession?>().apply {
            element = if (current != null && current.token.isValid()) current else null
        }

        val handler = SessionStateUpdater(state, productKey, flow)

        owner.sessionListeners.add(handler)

        flow.awaitClose { owner.sessionListeners.remove(handler) }
    }
}
