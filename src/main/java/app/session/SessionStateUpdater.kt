package app.session

import app.auth4.RefreshableSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

internal class SessionStateUpdater(
    private val state: Ref.ObjectRef<RefreshableSession?>,
    private val productKey: String,
    private val sessionState: ProducerScope<RefreshableSession?>,
) {
    suspend operator fun invoke(key: String, session: RefreshableSession?) {

        // An equal session changes nothing; only productKey updates state and is sent
        // downstream.
        if (key != productKey || session == state.element) return
        state.element = session
        sessionState.send(session)
    }
}
