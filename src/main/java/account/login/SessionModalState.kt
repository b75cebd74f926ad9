package account.login

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import ioc.CoreIoC
import app.auth4.RefreshableSession
import app.modal2.ModalViewModel2
import app.session.SessionChannelHolder as CoreWebViewSessionCache

class SessionModalState(
    val coreIoC: CoreIoC,
    val coroutineScope: CoroutineScope,
    val presentModalSessionWebViewUseCase: PresentModalSessionUseCase,
    val coreWebViewSessionCache: CoreWebViewSessionCache
) {
    var sessionFirst: RefreshableSession? = null
    var sessionSecond: RefreshableSession? = null
    /**
     * Null when no refresh is pending; SessionCloser awaits it before dispatching events.
     */
    var refreshJob: CompletableDeferred<RefreshableSession>? = null
    var closeJob: Job? = null
    /**
     * get() returns null before the first load or once the modal has been released.
     */
    var ref: WeakReference<Any?> = WeakReference(null)

    /** Completed by the onboarding flow with its session, or with null when the modal is closed first (LoginController awaits it). */
    var result: CompletableDeferred<RefreshableSession?>? = null
    /** The session that the login call gave, which the onboarding starts from. */
    var sessionFromApi: RefreshableSession? = null
    /** The collector of [stateHolder]'s state that LoginController starts. */
    var job: Job? = null
    val stateHolder: SessionStateHolder = SessionStateHolder()

    /** Shows the onboarding page (the legacy account authentication) with [session]'s tokens. */
    suspend fun startOnboarding(session: RefreshableSession) {
        WebViewSessionLoader(this, session).load(coroutineScope)
    }

    /** The page handed back its session: completes the login with it, takes it out of [stateHolder] (the next onboarding waits for its own) and closes the modal. */
    fun onState(session: RefreshableSession) {
        result?.complete(session)
        job?.cancel()
        stateHolder.state.value = null
        (ref.get() as ModalViewModel2?)?.dismiss()
    }

    /** The modal was closed: a login still waiting ends without a session. */
    fun onDismiss() {
        result?.complete(null)
        job?.cancel()
    }
}
