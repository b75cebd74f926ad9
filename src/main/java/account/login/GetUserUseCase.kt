package account.login

import app.network2.HttpClientHolder
import ioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * One user-details request of a product (app.session.UserDetailsJob makes one per request, from the
 * store's GetUserUseCaseFactory, and keeps it so that the next request of that product cancels
 * [result]). GetUserTask runs the request in [coroutineScope] and completes [result].
 */
class GetUserUseCase(
    val coroutineScope: CoroutineScope,
    val userApi: HttpClientHolder,
    val logSessionEventUseCase: SessionLogger,
    val coreIoC: CoreIoC
) {
    /** The details of the running request; null before it starts. */
    var result: CompletableDeferred<Any?>? = null
}
