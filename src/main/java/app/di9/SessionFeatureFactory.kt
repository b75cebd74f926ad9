/*
 * Builds one of four session-related objects, chosen by the integer passed at construction. The
 * five providers are positional, and their meaning depends on that integer. For example, Provider1
 * supplies CoreIoC for id 0, a CoroutineScope for id 1, an HttpClientHolder for id 2 and a
 * LocalSessionStore for any other id. get() reads the id on every call and resolves all five
 * providers for the chosen branch.
 */
package app.di9

import coroutines.InternalNavigationHandler
import dagger.internal.Factory
import dagger.internal.Provider
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import account.login.RefreshSessionUseCase as GeolocationTokenSource
import account.login.GetSessionWithUIUseCase as ModalSessionController
import account.login.PresentModalSessionUseCase
import account.login.SessionLogger
import app.network2.HttpClientHolder
import app.requests.RequestCache
import app.session.LocalSessionStore
import app.session.SessionChannelHolder
import app.session.UserDetailsStore
import app.date.DateFormatter
import urllauncher.ExternalUrlLauncher as ExternalUrlHandler

class SessionFeatureFactory(
    module: Any,
    provider1: Provider<*>,
    provider2: Provider<*>,
    provider3: Provider<*>,
    provider4: Provider<*>,
    provider5: Provider<*>,
    i: Int
) : Factory<Any> {
    /**
     * The selector is fixed for the life of the factory. Only 0, 1 and 2 pick specific builders;
     * every other value, including negatives, falls to the else branch that builds
     * UserDetailsStore.
     */
    private val id: Int = i
    private val Provider1: Provider<*> = provider1
    private val Provider2: Provider<*> = provider2
    private val Provider3: Provider<*> = provider3
    private val Provider4: Provider<*> = provider4
    private val Provider5: Provider<*> = provider5

    override fun get(): Any {
        // Each branch resolves all five providers once and casts them in its own order. If a
        // factory is wired with an id whose branch expects other types, the first mismatched cast
        // throws ClassCastException.
        return when (id) {
            0 -> {
                val coreIoC = Provider1.get() as CoreIoC
                val coroutineScope = Provider2.get() as CoroutineScope
                val logSessionEventUseCase = Provider3.get() as SessionLogger
                val presentModalSessionWebViewUseCase = Provider4.get() as PresentModalSessionUseCase
                val coreWebViewSessionCache = Provider5.get() as SessionChannelHolder
                ModalSessionController(coreIoC, coroutineScope, logSessionEventUseCase, presentModalSessionWebViewUseCase, coreWebViewSessionCache)
            }
            1 -> {
                val coroutineScope = Provider1.get() as CoroutineScope
                val coreIoC = Provider2.get() as CoreIoC
                val externalURLHandler = Provider3.get() as ExternalUrlHandler
                val logSessionEventUseCase = Provider4.get() as SessionLogger
                val remoteSessionCache = Provider5.get() as RequestCache
                InternalNavigationHandler(coroutineScope, coreIoC, externalURLHandler, logSessionEventUseCase, remoteSessionCache)
            }
            // Id 2 builds the class imported as GeolocationTokenSource. Here the CoroutineScope
            // comes from Provider2, as in id 0, but CoreIoC moves to Provider5.
            2 -> {
                val retrofitFactory = Provider1.get() as HttpClientHolder
                val coroutineScope = Provider2.get() as CoroutineScope
                val dateFormatter = Provider3.get() as DateFormatter
                val logSessionEventUseCase = Provider4.get() as SessionLogger
                val coreIoC = Provider5.get() as CoreIoC
                GeolocationTokenSource(retrofitFactory, coroutineScope, dateFormatter, logSessionEventUseCase, coreIoC)
            }
            else -> {
                // The fallback branch also takes a RequestCache, like id 1, but reads it from
                // Provider2 instead of Provider5.
                val localSessionStore = Provider1.get() as LocalSessionStore
                val userRequestCache = Provider2.get() as RequestCache
                val getUserUseCaseFactory = Provider3.get() as ScopedDependencies
                val coroutineScope = Provider4.get() as CoroutineScope
                val logSessionEventUseCase = Provider5.get() as SessionLogger
                UserDetailsStore(localSessionStore, userRequestCache, getUserUseCaseFactory, coroutineScope, logSessionEventUseCase)
            }
        }
    }
}
