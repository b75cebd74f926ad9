/*
 * Closes a session by waiting for the modal state's pending refresh, then for an EventSink
 * dispatch if one is registered.
 */
package account.login

import kotlinx.coroutines.CoroutineScope

class SessionCloser(
    private val presenter: SessionModalState
) {
    suspend fun close(scope: CoroutineScope) {
        presenter.refreshJob?.await()
        val sink = presenter.coreIoC.get(EventSink::class.java)
        if (sink != null) {
            sink.dispatchAsync().await()
        }
    }
}
