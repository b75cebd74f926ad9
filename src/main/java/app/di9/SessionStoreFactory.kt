/*
 * Assembles a LocalSessionStore from thirteen injected providers, each resolved once per get()
 * call and cast to the type the store's constructor takes. The constructor expects its arguments
 * in a different order from the providers, so the local variables map each provider position to a
 * parameter position. Several provider names describe something other than the type they are cast
 * to, so the casts, not the names, define what each provider must supply.
 */
package app.di9

import app.di9.ProviderFactory as ModuleLike
import dagger.internal.Factory
import dagger.internal.Provider
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import app.session3.AppLifecycleObserver2
import account.login.LoginController
import account.login.SessionEligibilityChecker
import account.login.SessionLogger
import account.login.SessionTokenRefresher
import app.requests.RequestCache
import app.session.LocalSessionStore
import app.session.RemoteSessionStore
import app.session.SessionChannelHolder
import app.session.SessionEventLogger
import app.storage.SessionTokenStore

/**
 * requestCacheProvider is declared as ProviderDelegate but stored in a Provider<*> field, so
 * ProviderDelegate must be assignable to Provider for this class to compile.
 */
class SessionStoreFactory(
    module: ModuleLike,
    coroutineScopeProvider: Provider<*>,
    ioCoroutineScopeProvider: Provider<*>,
    persistentSessionDataSourceProvider: Provider<*>,
    remoteSessionStoreProvider: Provider<*>,
    requestCacheProvider: ProviderDelegate,
    sessionExpiryCoordinatorFactoryProvider: Provider<*>,
    logSessionEventUseCaseProvider: Provider<*>,
    biometricsSessionUseCaseProvider: Provider<*>,
    isBiometricsAllowedUseCaseProvider: Provider<*>,
    geoLocationTokensUseCaseObserveProvider: Provider<*>,
    appLifecycleObserverProvider: Provider<*>,
    coreWebViewSessionCacheProvider: Provider<*>,
    coreIoCProvider: Provider<*>
) : Factory<Any> {
    private val Provider1: Provider<*> = coroutineScopeProvider
    private val Provider2: Provider<*> = ioCoroutineScopeProvider
    private val persistentSessionDataSourceProvider: Provider<*> = persistentSessionDataSourceProvider
    private val remoteSessionStoreProvider: Provider<*> = remoteSessionStoreProvider
    private val requestCacheProvider: Provider<*> = requestCacheProvider
    private val sessionExpiryCoordinatorFactoryProvider: Provider<*> = sessionExpiryCoordinatorFactoryProvider
    private val Provider7: Provider<*> = logSessionEventUseCaseProvider
    private val Provider8: Provider<*> = biometricsSessionUseCaseProvider
    private val Provider9: Provider<*> = isBiometricsAllowedUseCaseProvider
    private val Provider10: Provider<*> = geoLocationTokensUseCaseObserveProvider
    private val Provider11: Provider<*> = appLifecycleObserverProvider
    private val Provider12: Provider<*> = coreWebViewSessionCacheProvider
    private val Provider13: Provider<*> = coreIoCProvider

    override fun get(): Any {
        val coroutineScope = Provider1.get() as CoroutineScope
        val ioCoroutineScope = Provider2.get() as CoroutineScope
        val persistentSessionDataSource = persistentSessionDataSourceProvider.get() as SessionTokenStore
        val remoteSessionStore = remoteSessionStoreProvider.get() as RemoteSessionStore
        val requestCache = requestCacheProvider.get() as RequestCache
        // The value from sessionExpiryCoordinatorFactoryProvider is cast to SessionEventLogger,
        // and the value from biometricsSessionUseCaseProvider below is cast to LoginController. A
        // provider yielding any other type throws ClassCastException here.
        val sessionExpiryCoordinatorFactory = sessionExpiryCoordinatorFactoryProvider.get() as SessionEventLogger
        val logSessionEventUseCase = Provider7.get() as SessionLogger
        val biometricsSessionUseCase = Provider8.get() as LoginController
        val isBiometricsAllowedUseCase = Provider9.get() as SessionEligibilityChecker
        val geoLocationTokensUseCaseObserve = Provider10.get() as SessionTokenRefresher
        val appLifecycleObserver = Provider11.get() as AppLifecycleObserver2
        val coreWebViewSessionCache = Provider12.get() as SessionChannelHolder
        val coreIoC = Provider13.get() as CoreIoC
        // The argument order differs from the resolution order. The SessionEventLogger goes tenth,
        // after appLifecycleObserver, and ioCoroutineScope goes last rather than second while
        // coroutineScope leads. Swapping the two CoroutineScope values would still compile, so
        // they must be kept aligned by hand.
        return LocalSessionStore(coroutineScope, persistentSessionDataSource, remoteSessionStore, requestCache, logSessionEventUseCase, biometricsSessionUseCase, isBiometricsAllowedUseCase, geoLocationTokensUseCaseObserve, appLifecycleObserver, sessionExpiryCoordinatorFactory, coreWebViewSessionCache, coreIoC, ioCoroutineScope)
    }
}
