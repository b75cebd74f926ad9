/*
 * Holds what UserDetailsJob needs to load user details for each product: the session store, the
 * use case factory, the logger, and the running user request for each product.
 */
package app.session

import account.login.GetUserUseCase
import account.login.SessionLogger as LogSessionEventUseCase
import app.requests.RequestCache
import app.di9.ScopedDependencies as GetUserUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import java.util.Collections

class UserDetailsStore(
    internal val localSessionStore: LocalSessionStore,
    private val userRequestCache: RequestCache,
    internal val getUserUseCaseFactory: GetUserUseCaseFactory,
    private val coroutineScope: CoroutineScope,
    internal val logSessionEventUseCase: LogSessionEventUseCase
) {
    /**
     * A synchronized map keyed by product key. Each UserDetailsJob cancels the current entry's
     * result and then replaces the entry.
     */
    internal val cancellableUseCaseMap: MutableMap<String, GetUserUseCase> =
        Collections.synchronizedMap(LinkedHashMap<String, GetUserUseCase>())
}
