package account.login

import app.auth4.RefreshableSession
import app.auth4.SessionOutcome
import app.session.Cancellable
import app.session.SessionChannelHolder as CoreWebViewSessionCache
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The use case that gets a session through the login UI (the hints that need the user).
 * RefreshSessionJob sets [result], collects the web view's session updates into [eventsJob] and
 * launches GetSessionWithUiTask in [scope]; RemoteSessionStore keeps it so that a cancel for the
 * product reaches it. Dagger builds it as SessionFeatureFactory case 0 and ComponentProvider passes
 * it to RemoteSessionStore, both under the name ModalSessionController.
 */
class GetSessionWithUIUseCase(
    val coreIoC: CoreIoC,
    private val coroutineScope: CoroutineScope,
    val logSessionEventUseCase: SessionLogger,
    val presentModalSessionWebViewUseCase: PresentModalSessionUseCase,
    val coreWebViewSessionCache: CoreWebViewSessionCache
) : Cancellable {

    /** The outcome of the UI login that runs now; null before the first one. */
    var result: CompletableDeferred<SessionOutcome>? = null

    /** The collector of the web view's session updates for the running login. */
    var eventsJob: Job? = null

    val scope: CoroutineScope get() = coroutineScope

    /** The session the running login returned; null until one is returned and after it is handed on. */
    var session: RefreshableSession? = null

    /** The login's log (logSessionEventUseCase). */
    val logger: SessionLogger get() = logSessionEventUseCase

    /** The running login's time limit; cancelled when the login modal is dismissed. */
    var timeoutJob: Job? = null

    /** The request the running login answers; null when none runs. */
    var pendingRequest: Any? = null

    /** Stops collecting the web view's updates and cancels the outcome, so its waiter stops. */
    override fun cancel(productKey: String) {
        eventsJob?.cancel()
        result?.cancel()
    }
}
