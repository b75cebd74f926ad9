package account.login

import app.auth4.SessionOutcome
import app.date.DateFormatter
import app.network2.HttpClientHolder
import app.session.Cancellable
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The use case that refreshes a product's session with its login token (the LoggedInSession hint).
 * RefreshSessionJob sets [result], launches RefreshSessionTask in [scope] and keeps this use case
 * in RemoteSessionStore's map so that a cancel for the product reaches it. Dagger builds it as
 * SessionFeatureFactory case 2 and ComponentProvider passes it to RemoteSessionStore, both under
 * the name GeolocationTokenSource.
 */
class RefreshSessionUseCase(
    val retrofitFactory: HttpClientHolder,
    private val coroutineScope: CoroutineScope,
    val dateFormatter: DateFormatter,
    val logSessionEventUseCase: SessionLogger,
    val coreIoC: CoreIoC
) : Cancellable {

    /** The outcome of the refresh that runs now; null before the first one. */
    var result: CompletableDeferred<SessionOutcome>? = null

    val scope: CoroutineScope get() = coroutineScope

    /** Cancels the outcome of the running refresh, so its waiter stops. */
    override fun cancel(productKey: String) {
        result?.cancel()
    }
}
