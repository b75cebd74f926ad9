/*
 * Builds one of two objects from a single injection factory, chosen by an index fixed at
 * construction: a view model for index 0 and a session store otherwise. Each public constructor
 * fills the six shared slots in its own order. The get method casts each slot back to the type its
 * branch expects, so what a slot means depends on which constructor ran. Every call to get pulls
 * values from the held providers and constructs a new object.
 */
package app.di8

import prirovo.PriroVoConfigRepository
import prirovo.MenuActionHandler
import prirovo.TrackAnalyticsUseCase
import sybetix.PriroVoViewModel
import dagger.internal.Factory as ValueFactory
import dagger.internal.Provider as ValueProvider
import app.di2.ComponentFactory
import app.di2.ServiceFactory
import account.login.RefreshSessionUseCase as GeolocationTokenSource
import account.login.GetSessionWithUIUseCase as ModalSessionController
import account.login.SessionLogger
import app.requests.RequestCache
import app.session.RemoteSessionStore
import app.session.SessionUpdateListener
import app.di9.ProviderFactory as SessionModule
import app.wallet.WalletStateLoader
import kotlinx.coroutines.CoroutineScope

// Index 0 builds the account hub view model, index 1 the remote session store;
// each slot holds the dependency that the chosen branch needs in that position.
class ComponentProvider private constructor(
    private val index: Int,
    private val configOrScope: ValueProvider<*>,
    private val dependenciesOrRefresh: Any,
    private val componentOrSessionUi: Any,
    private val walletLoaderOrDelete: ValueProvider<*>,
    private val menuActionOrCache: ValueProvider<*>,
    private val analyticsOrLogger: ValueProvider<*>,
) : ValueFactory<Any> {

    /**
     * Stores index 0. Dependencies and component go into the two Any slots as plain values, and
     * the three factories fill provider slots that get later casts back to ComponentFactory or
     * ServiceFactory.
     */
    constructor(
        dependencies: PriroVoDependencies,
        component: PriroVoComponent,
        configProvider: ValueProvider<*>,
        walletLoaderFactory: ComponentFactory,
        menuActionFactory: ServiceFactory,
        analyticsFactory: ComponentFactory,
    ) : this(0, configProvider, dependencies, component, walletLoaderFactory, menuActionFactory, analyticsFactory)

    /**
     * Stores index 1. Every stored argument is a provider, so the two Any slots hold providers
     * here and get must cast them before fetching values.
     */
    constructor(
        module: SessionModule,
        scopeProvider: ValueProvider<*>,
        refreshSessionProvider: ValueProvider<*>,
        sessionWithUiProvider: ValueProvider<*>,
        deleteSessionProvider: ValueProvider<*>,
        requestCacheProvider: ValueProvider<*>,
        sessionLoggerProvider: ValueProvider<*>,
    ) : this(
        1,
        scopeProvider,
        refreshSessionProvider,
        sessionWithUiProvider,
        deleteSessionProvider,
        requestCacheProvider,
        sessionLoggerProvider,
    )

    override fun get(): Any {
        // Any index other than 0 takes the session store branch; the public constructors only ever
        // pass 0 or 1.
        when (index) {
            0 -> {
                val dependencies = dependenciesOrRefresh as PriroVoDependencies
                // The core IoC is derived from the component's source on every call rather than
                // kept in a slot.
                val coreIoC = PriroVoComponent.coreIoC((componentOrSessionUi as PriroVoComponent).coreIoCSource)
                val configRepository = configOrScope.get() as PriroVoConfigRepository
                // These casts hold only because the first public constructor placed factories in
                // these slots; a mismatched slot would throw ClassCastException here, not at
                // construction.
                val walletLoader = (walletLoaderOrDelete as ComponentFactory).get() as WalletStateLoader
                val menuActionHandler = (menuActionOrCache as ServiceFactory).get() as MenuActionHandler
                val trackAnalytics = (analyticsOrLogger as ComponentFactory).get() as TrackAnalyticsUseCase
                return PriroVoViewModel(
                    coreIoC = coreIoC,
                    appDomain = dependencies.appDomain,
                    createWalletComponentStateUseCase = walletLoader,
                    storage = dependencies.walletLocalStorage,
                    getPriroVoConfigUseCase = configRepository,
                    coroutineScope = dependencies.composableCoroutineScope,
                    handleMenuActionUseCase = menuActionHandler,
                    trackAnalyticsUseCase = trackAnalytics,
                )
            }
            else -> {
                val requestScope = configOrScope.get() as CoroutineScope
                // These two slots are typed Any, so each is first cast to a provider before its
                // value is fetched; the remaining slots are already providers.
                val refreshSession = (dependenciesOrRefresh as ValueProvider<*>).get() as GeolocationTokenSource
                val modalSessionController = (componentOrSessionUi as ValueProvider<*>).get() as ModalSessionController
                // The slot holding the delete provider yields a SessionUpdateListener, which the
                // store receives as its deleteSessionUseCase.
                val sessionUpdateListener = walletLoaderOrDelete.get() as SessionUpdateListener
                val requestCache = menuActionOrCache.get() as RequestCache
                val sessionLogger = analyticsOrLogger.get() as SessionLogger
                return RemoteSessionStore(
                    coroutineScope = requestScope,
                    refreshSessionUseCase = refreshSession,
                    getSessionWithUIUseCase = modalSessionController,
                    deleteSessionUseCase = sessionUpdateListener,
                    sessionRequestCache = requestCache,
                    logSessionEventUseCase = sessionLogger,
                )
            }
        }
    }
}
