package account.login

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import ioc.CoreIoC
import app.auth4.RefreshableSession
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
}
