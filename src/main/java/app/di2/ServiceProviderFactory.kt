/*
 * Builds one of six session and cookie objects, chosen by providerId, from three injected
 * providers. Most branches read the first, second and third provider in that order and pass them
 * as the first, second and third constructor arguments. Each provider must therefore yield exactly
 * the type its position expects for that id, or get() throws ClassCastException. The fallback
 * branch reads the third provider lazily, so the token refresher can be built before its session
 * store exists.
 */
package app.di2

import account.login.PresentModalSessionUseCase
import account.login.RemoteSessionDeleter
import account.login.SessionTokenRefresher
import app.prirovo.PriroVoPresenterFactory
import app.cookies.CookieReader
import app.cookies.CookieWriter
import app.cookies.DateProvider
import app.session.SessionChannelHolder
import app.session5.SessionManager
import app.network2.HttpClientHolder
import app.accountflow.ScreenLauncher
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import account.login.DeviceMarkersRepository
import account.login.SessionLogger
import coroutines.AccountSessionSource
import coroutines.InternalNavigationHandler
import kotlinx.coroutines.CoroutineScope
import ioc.CoreIoC

class ServiceProviderFactory(module: Any?, private val firstDependency: dagger.internal.Provider<*>, private val secondDependency: dagger.internal.Provider<*>, private val thirdDependency: dagger.internal.Provider<*>, private val providerId: Int) : dagger.internal.Factory<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (providerId) {
        // Ids 0 and 1 both consume a CookieWriter-related chain: id 1 builds the writer that id 0
        // expects from its first provider.
        0 -> SessionManager(
            cookieUseCase = firstDependency.get() as CookieWriter,
            configProvider = secondDependency.get() as PriroVoPresenterFactory,
            configStore = thirdDependency.get() as CoreWebViewConfigStore
        )

        1 -> CookieWriter(
            coreConfigProvider = firstDependency.get() as PriroVoPresenterFactory,
            cookieManagerWrapper = secondDependency.get() as CookieReader,
            dateProvider = thirdDependency.get() as DateProvider
        )

        // The coroutine scope comes second here but first in ids 3, 4 and the fallback, so
        // provider order differs per id.
        2 -> RemoteSessionDeleter(
            retrofitFactory = firstDependency.get() as HttpClientHolder,
            coroutineScope = secondDependency.get() as CoroutineScope,
            logSessionEventUseCase = thirdDependency.get() as SessionLogger
        )
        3 -> AccountSessionSource(
            coroutineScope = firstDependency.get() as CoroutineScope,
            coreWebViewSessionCache = secondDependency.get() as SessionChannelHolder,
            setDeviceMarkerUseCase = thirdDependency.get() as DeviceMarkersRepository
        )
        4 -> PresentModalSessionUseCase(
            coroutineScope = firstDependency.get() as CoroutineScope,
            presentModalWebViewUseCase = secondDependency.get() as ScreenLauncher,
            accountSessionCoreWebViewPlugin = thirdDependency.get() as InternalNavigationHandler
        )

        else -> {
            // The scope and IoC container are fetched eagerly, when the refresher is constructed.
            val coroutineScope = firstDependency.get() as CoroutineScope
            val coreIoC = secondDependency.get() as CoreIoC
            // The local session store is resolved lazily, on first use.
            val localSessionStore = dagger.internal.DoubleCheck.lazy(thirdDependency)
            // The cast runs on each invocation of the lambda, but it always applies to the one
            // memoized store.
            SessionTokenRefresher(coroutineScope, coreIoC) { localSessionStore.get() as app.session.LocalSessionStore }
        }
    }
}
