/*
 * Maps an integer fixed at construction to one object, so a single class can stand in for many
 * no-argument factories. invoke switches on switchingField. Most values return whatever a named
 * static member of a Braze UI class yields, fetched through brazeLambda. A few values build
 * objects directly: 6 wires a provider graph on a LibraryComponent and copies the resolved
 * services into a LibraryDependencies, 7 and 15 assemble event and request objects around a
 * coroutine scope, and 19 to 21 return capabilities and a UTC formatter. The class holds no state
 * besides switchingField.
 */
package app.di.factory

import app.evreren.LogEventHost
import app.evreren.LogEventUseCase
import app.evreren.NoOpPxRequestHandler
import app.evreren.EvreRenInitializer
import app.evreren.PxInitializer as PxRequestCallback
import app.evreren.RequestHandler
import app.evreren.WebViewInteractionConfig
import app.webview.plugins.Capability
import app.webview.plugins.CorePluginRegistry as PluginManager
import app.webview.plugins.PluginRegistry
import app.session.LocalSessionStore as CoreController
import app.session.UserDetailsStore as CoreRouter
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as createCoroutineScope
import app.requests.RequestCache as DefaultSettings
import events.EventBus
import app.di2.NetworkFactory2 as FourDependencyFactory
import factories.ModuleFactory
import app.di2.ProviderFactory as OneDependencyFactory
import app.di2.ComponentFactory as SingleDependencyFactory
import app.di2.ServiceProviderFactory as ThreeDependencyFactory
import app.di2.ServiceFactory as TripleDependencyFactory
import app.di2.ProviderFactory2 as TwoDependencyFactory
import app.storage.SessionTokenStore as FeatureStore
import account.login.SessionLogger as GatewayClient
import account.login.GetPriorSessionUseCase as GatewayPoller
import account.login.SessionStateHolder as GatewayPublisher
import app.factory.DelegateFactory as DelegateProvider
import app.factory.ProviderWrapper as ProviderCaches
import library.BindingModule
import app.di9.SessionFeatureFactory as FiveDependencyFactory
import library.LibraryComponent
import app.di9.ProviderFactory as LibraryModule
import app.di9.ProviderDelegate as LibraryModuleFactory
import app.di9.OnboardingUseCaseFactory as TenDependencyFactory
import app.di9.SessionStoreFactory as ThirteenDependencyFactory
import modules.ScopeModule
import kotlinx.coroutines.flow.Flow as ProfileResolver
import app.di8.ComponentProvider as SixDependencyFactory
import app.time.DeltaTStore as Reporter
import coroutines.InternalNavigationHandler as RequestExecutor
import coroutines.AccountSessionSource as RequestScheduler
import ioc.ServiceRegistry as Registries
import ioc.CoreIoC as Registry
import app.session3.SessionManager as LibraryDependencies
import app.session3.AppLifecycleObserver2 as SdkContext
import kotlinx.coroutines.flow.MutableSharedFlow as IndexedState
import pxapi.ModuleEvent
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.setOf

class SwitchFactory(@JvmField val switchingField: Int) :
    () -> Any? {
    /**
     * Each call re-runs the chosen branch. Branches 6, 7, 15 and 19 to 21 therefore return newly
     * built objects every time. The result is typed Any?, so callers must cast it to the type that
     * branch produces.
     */
    override fun invoke(): Any? {
        // Values 0 to 28 have explicit branches. Any other value, including negatives, reaches the
        // final else branch.
        return when (switchingField) {
            // The class name is a plain string, so a mismatch with the library's real class name
            // fails only when this branch runs, not at compile time.
            0 -> brazeLambda("com.braze.ui.UserJavascriptInterfaceBase", "b")
            1 -> brazeLambda("com.braze.ui.actions.NewsfeedAction", "a")
            2 -> brazeLambda("com.braze.ui.actions.UriAction", "b")
            // Branches 2 to 5 target the same UriAction class and differ only in the member name
            // passed to brazeLambda.
            3 -> brazeLambda("com.braze.ui.actions.UriAction", "h")
            4 -> brazeLambda("com.braze.ui.actions.UriAction", "m")
            5 -> brazeLambda("com.braze.ui.actions.UriAction", "l")
            6 -> {
                // Builds the library component graph, then resolves the dependencies from it
                val libraryModule = LibraryModule()
                // The modules and the component are created fresh on each call, so every invoke of
                // branch 6 builds an independent graph. Nothing is reused from an earlier call.
                val scopeModule = ScopeModule()
                val bindingModule = BindingModule()
                val component = LibraryComponent()
                // registryProvider is the root of the graph, and most later providers take it as
                // an input. It must be assigned before any later line reads
                // component.registryProvider.
                component.registryProvider = ProviderCaches.cached(ModuleFactory(libraryModule, 23))
                component.primaryScopeProvider = ProviderCaches.cached(ModuleFactory(scopeModule, 15))
                component.scopeContextProvider = ProviderCaches.cached(ModuleFactory(scopeModule, 16))
                component.settingsProvider = ProviderCaches.cached(LibraryModuleFactory(libraryModule, 5))
                component.preferencesProvider = ProviderCaches.cached(LibraryModuleFactory(libraryModule, 4))
                component.registryStateProvider = ProviderCaches.cached(
                    SingleDependencyFactory(libraryModule, component.registryProvider, 11)
                )
                // gatewayClientProvider depends on registryStateProvider, which was assigned just
                // above. This keeps each provider assigned before a later factory reads it from
                // the component, so the order of these statements matters.
                component.gatewayClientProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.registryStateProvider, 17)
                )
                // This line and the next use the same factory class and the same two inputs, and
                // differ only in the trailing number. They therefore yield two separate providers,
                // gatewaySettingsProvider and gatewayPreferencesProvider.
                component.gatewaySettingsProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, component.preferencesProvider, component.gatewayClientProvider, 7)
                )
                component.gatewayPreferencesProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, component.preferencesProvider, component.gatewayClientProvider, 6)
                )
                // Built on bindingModule rather than libraryModule. configurationProvider further
                // down takes the same four inputs but goes through libraryModule with a different
                // number.
                component.featureStoreProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        bindingModule,
                        component.registryProvider,
                        component.settingsProvider,
                        component.gatewaySettingsProvider,
                        component.gatewayPreferencesProvider,
                        2,
                    )
                )
                component.registryGatewayProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, component.registryProvider, component.gatewayClientProvider, 1)
                )
                component.identityProvider = ProviderCaches.cached(ModuleFactory(libraryModule, 20))
                // Held only in a local variable, not on the component. It is reachable solely
                // through reporterProvider, which wraps it on the next statement.
                val reporterSourceProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, component.identityProvider, component.gatewayClientProvider, 2)
                )
                component.reporterProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, reporterSourceProvider, 14)
                )
                component.reportingStateProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.reporterProvider, 13)
                )
                component.registryConfigProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.registryProvider, 12)
                )
                val gatewayStateProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.gatewayClientProvider, 18)
                )
                // sessionSourceProvider is local too. It combines four earlier providers and feeds
                // only sessionProvider.
                val sessionSourceProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        bindingModule,
                        component.registryGatewayProvider,
                        component.reportingStateProvider,
                        component.registryConfigProvider,
                        gatewayStateProvider,
                        1,
                    )
                )
                component.sessionProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, sessionSourceProvider, component.registryProvider, 3)
                )
                // sessionScopeProvider needs sessionProvider, so it has to follow the line that
                // assigns it.
                component.sessionScopeProvider = ProviderCaches.cached(
                    FiveDependencyFactory(
                        libraryModule,
                        component.sessionProvider,
                        component.primaryScopeProvider,
                        component.identityProvider,
                        component.gatewayClientProvider,
                        component.registryProvider,
                        2,
                    )
                )
                // contextSourceProvider is local, like the other local sources in this branch. It
                // feeds only contextStateProvider.
                val contextSourceProvider = ProviderCaches.cached(LibraryModuleFactory(libraryModule, 0))
                component.contextStateProvider = ProviderCaches.cached(
                    TripleDependencyFactory(
                        libraryModule,
                        component.registryProvider,
                        component.scopeContextProvider,
                        contextSourceProvider,
                        4,
                    )
                )
                component.registryServiceProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.registryProvider, 22)
                )
                component.timeProvider = ProviderCaches.cached(LibraryModuleFactory(libraryModule, 1))
                // requestExecutorProvider is also resolved directly into sessionStoreOne below. It
                // feeds requestPipelineProvider as well.
                component.requestExecutorProvider = ProviderCaches.cached(
                    FiveDependencyFactory(
                        libraryModule,
                        component.scopeContextProvider,
                        component.registryProvider,
                        component.registryServiceProvider,
                        component.gatewayClientProvider,
                        component.timeProvider,
                        1,
                    )
                )
                component.requestPipelineProvider = ProviderCaches.cached(
                    ThreeDependencyFactory(
                        libraryModule,
                        component.scopeContextProvider,
                        component.contextStateProvider,
                        component.requestExecutorProvider,
                        4,
                    )
                )
                component.endpointProvider = ProviderCaches.cached(ModuleFactory(libraryModule, 19))
                // Built on bindingModule. It needs requestPipelineProvider and endpointProvider,
                // so both are assigned before this line.
                component.boundRequestProvider = ProviderCaches.cached(
                    FiveDependencyFactory(
                        bindingModule,
                        component.registryProvider,
                        component.scopeContextProvider,
                        component.gatewayClientProvider,
                        component.requestPipelineProvider,
                        component.endpointProvider,
                        0,
                    )
                )
                val sessionSyncProvider = ProviderCaches.cached(
                    ThreeDependencyFactory(
                        libraryModule,
                        component.sessionProvider,
                        component.scopeContextProvider,
                        component.gatewayClientProvider,
                        2,
                    )
                )
                // Takes the module plus six providers and no trailing number. The factory class
                // alone selects what it builds.
                component.syncProvider = ProviderCaches.cached(
                    SixDependencyFactory(
                        libraryModule,
                        component.primaryScopeProvider,
                        component.sessionScopeProvider,
                        component.boundRequestProvider,
                        sessionSyncProvider,
                        component.timeProvider,
                        component.gatewayClientProvider,
                    )
                )
                // Unlike most of its neighbours, this is stored without a ProviderCaches.cached
                // wrapper. It is passed directly into the coreControllerDelegate factory.
                component.syncFactory = LibraryModuleFactory(libraryModule, 2)
                component.gatewayStatusProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.gatewayClientProvider, 19)
                )
                // Takes the same four providers as featureStoreProvider above, but goes through
                // libraryModule with the number 7.
                component.configurationProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        libraryModule,
                        component.registryProvider,
                        component.settingsProvider,
                        component.gatewaySettingsProvider,
                        component.gatewayPreferencesProvider,
                        7,
                    )
                )
                component.configurationStateProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.configurationProvider, 15)
                )
                component.endpointStateProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        libraryModule,
                        component.registryProvider,
                        component.scopeContextProvider,
                        component.requestPipelineProvider,
                        component.endpointProvider,
                        5,
                    )
                )
                component.sessionStateProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, component.registryProvider, component.sessionProvider, 4)
                )
                component.sessionEventsProvider = ProviderCaches.cached(
                    TwoDependencyFactory(libraryModule, component.registryProvider, component.sessionProvider, 5)
                )
                // compositeStateProvider needs configurationStateProvider and
                // registryStateProvider. It also feeds gatewayPublisherProvider further down.
                component.compositeStateProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        libraryModule,
                        component.configurationStateProvider,
                        component.registryStateProvider,
                        component.registryProvider,
                        component.scopeContextProvider,
                        6,
                    )
                )
                val aggregateSourceProvider = ProviderCaches.cached(ModuleFactory(libraryModule, 21))
                // Combines ten providers: session, identity, registry, gateway client,
                // configuration state, endpoint state, session state, session events, composite
                // state and the local aggregate source.
                component.aggregateProvider = ProviderCaches.cached(
                    TenDependencyFactory(
                        libraryModule,
                        component.sessionProvider,
                        component.identityProvider,
                        component.registryProvider,
                        component.gatewayClientProvider,
                        component.configurationStateProvider,
                        component.endpointStateProvider,
                        component.sessionStateProvider,
                        component.sessionEventsProvider,
                        component.compositeStateProvider,
                        aggregateSourceProvider,
                    )
                )
                component.registryEventsProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.registryProvider, 16)
                )
                // An empty DelegateProvider is installed first because there is a cycle.
                // controllerBridgeProvider takes coreControllerProvider as an input, and
                // coreControllerDelegate in turn needs controllerBridgeProvider. Handing the
                // bridge this placeholder lets it be built before the controller exists. The real
                // provider is filled in further down, once coreControllerDelegate is built.
                component.coreControllerProvider = DelegateProvider()
                component.controllerBridgeProvider = ProviderCaches.cached(
                    ThreeDependencyFactory(
                        libraryModule,
                        component.primaryScopeProvider,
                        component.registryProvider,
                        component.coreControllerProvider,
                        5,
                    )
                )
                component.sdkContextProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.registryProvider, 11)
                )
                // Thirteen providers go in, among them controllerBridgeProvider, which itself
                // holds the placeholder coreControllerProvider. This closes the cycle that the
                // DelegateProvider breaks.
                val coreControllerDelegate = ProviderCaches.cached(
                    ThirteenDependencyFactory(
                        libraryModule,
                        component.primaryScopeProvider,
                        component.scopeContextProvider,
                        component.featureStoreProvider,
                        component.syncProvider,
                        component.syncFactory,
                        component.gatewayStatusProvider,
                        component.gatewayClientProvider,
                        component.aggregateProvider,
                        component.registryEventsProvider,
                        component.controllerBridgeProvider,
                        component.sdkContextProvider,
                        component.endpointProvider,
                        component.registryProvider,
                    )
                )
                // The delegate may only be set once
                if (component.coreControllerProvider.delegate != null) {
                    throw IllegalStateException()
                }
                // This fills the placeholder. coreRouterProvider below and the get() call on
                // coreControllerProvider further down both read coreControllerProvider, so they
                // have to come after this assignment.
                component.coreControllerProvider.delegate = coreControllerDelegate
                component.secondaryScopeProvider = ProviderCaches.cached(ModuleFactory(scopeModule, 17))
                component.lifecycleOwnerProvider = ProviderCaches.cached(ModuleFactory(libraryModule, 22))
                // Like syncFactory, this is stored without a ProviderCaches.cached wrapper. It is
                // handed straight to the coreRouterProvider factory.
                component.routerFactory = LibraryModuleFactory(libraryModule, 3)
                val routerSourceProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        libraryModule,
                        component.sessionProvider,
                        component.scopeContextProvider,
                        component.gatewayClientProvider,
                        component.registryProvider,
                        4,
                    )
                )
                // coreRouterProvider takes coreControllerProvider, whose delegate is already set
                // at this point.
                component.coreRouterProvider = ProviderCaches.cached(
                    FiveDependencyFactory(
                        libraryModule,
                        component.coreControllerProvider,
                        component.routerFactory,
                        routerSourceProvider,
                        component.scopeContextProvider,
                        component.gatewayClientProvider,
                        3,
                    )
                )
                component.pluginManagerProvider = ProviderCaches.cached(ModuleFactory(libraryModule, 18))
                val schedulerSourceProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.configurationProvider, 20)
                )
                // schedulerSourceProvider comes from configurationProvider. The result is resolved
                // into sessionStoreTwo below.
                component.requestSchedulerProvider = ProviderCaches.cached(
                    ThreeDependencyFactory(
                        libraryModule,
                        component.scopeContextProvider,
                        component.endpointProvider,
                        schedulerSourceProvider,
                        3,
                    )
                )
                // The four inputs match those of routerSourceProvider above, but the trailing
                // number differs, so this builds a separate provider.
                component.gatewayPollerProvider = ProviderCaches.cached(
                    FourDependencyFactory(
                        libraryModule,
                        component.sessionProvider,
                        component.scopeContextProvider,
                        component.gatewayClientProvider,
                        component.registryProvider,
                        3,
                    )
                )
                component.gatewayPublisherProvider = ProviderCaches.cached(
                    OneDependencyFactory(libraryModule, component.compositeStateProvider, 21)
                )
                val dependencies = LibraryDependencies()
                // The graph is only wired above. These get() calls are the first lines in this
                // branch that ask providers for values. Each result is cast with as, so a value of
                // another type, or a null, makes the cast throw and aborts the whole branch.
                dependencies.coreIoC = component.registryProvider.get() as Registry
                // This get() reaches the delegate installed above. It must stay after that
                // assignment.
                dependencies.localSessionStore = component.coreControllerProvider.get() as CoreController
                dependencies.coroutineScope = component.primaryScopeProvider.get() as CoroutineScope
                dependencies.backgroundScope = component.secondaryScopeProvider.get() as CoroutineScope
                dependencies.sessionCache = component.sdkContextProvider.get() as SdkContext
                dependencies.lifecycleOwner = component.lifecycleOwnerProvider.get() as LifecycleOwner
                dependencies.authRepository = component.reporterProvider.get() as Reporter
                dependencies.sessionEventSource = component.coreRouterProvider.get() as CoreRouter
                dependencies.pluginRegistry = component.pluginManagerProvider.get() as PluginManager
                dependencies.sessionStoreOne = component.requestExecutorProvider.get() as RequestExecutor
                dependencies.sessionStoreTwo = component.requestSchedulerProvider.get() as RequestScheduler
                // This is the only field built directly here rather than taken from the graph.
                // Each call gets its own new DefaultSettings.
                dependencies.sessionRequestCache = DefaultSettings()
                dependencies.logSessionEventUseCase = component.gatewayClientProvider.get() as GatewayClient
                dependencies.sessionTrigger = component.gatewayPollerProvider.get() as GatewayPoller
                dependencies.sessionSupport = component.featureStoreProvider.get() as FeatureStore
                dependencies.sessionStateHolder = component.gatewayPublisherProvider.get() as GatewayPublisher
                // The time on site that the account's clearTimeOnSite (keepAlive) reads: the local store's tracker.
                dependencies.timeOnSiteUseCase = dependencies.localSessionStore.timeOnSiteTracker
                // The branch yields the filled LibraryDependencies. The component and its
                // providers are not returned and are reachable only through the objects stored in
                // it.
                dependencies
            }
            7 -> {
                // Branch 7 builds an EventBus from the default registry, the shared PluginRegistry
                // instance and a new scope.
                val registry = Registries.getDefault()
                val pluginEventBus = PluginRegistry.instance
                // CoroutineScope(context) adds a Job when the context has none, so the scope can
                // be cancelled as a unit. Its coroutines run on Dispatchers.Default, the shared
                // pool for CPU-bound work.
                val scope = createCoroutineScope(CoroutineDispatchers.Default)
                EventBus(pluginEventBus, scope, registry)
            }
            // Branches 8 to 14 follow the same pattern as 0 to 5 and differ only in class and
            // member name.
            8 -> brazeLambda("com.braze.ui.actions.brazeactions.BrazeActionParser", "e")
            // The backslashes escape Kotlin's string-template $. The name therefore holds literal
            // $ separators, which is how the JVM spells nested and synthetic class names such as
            // Companion$runOnUser$1.
            9 -> brazeLambda("com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep\$Companion\$runOnUser\$1", "a")
            10 -> brazeLambda("com.braze.ui.contentcards.BrazeContentCardUtils", "a")
            // Branches 11 to 14 all target ContentCardsFragment and pass different member names.
            11 -> brazeLambda("com.braze.ui.contentcards.ContentCardsFragment", "G")
            12 -> brazeLambda("com.braze.ui.contentcards.ContentCardsFragment", "F")
            13 -> brazeLambda("com.braze.ui.contentcards.ContentCardsFragment", "D")
            14 -> brazeLambda("com.braze.ui.contentcards.ContentCardsFragment", "A")
            // Every collaborator in this branch is created once and passed to each consumer that
            // takes it. RequestHandler, PxRequestCallback and EvreRenInitializer therefore see
            // the same config, scope, state and LogEventUseCase.
            15 -> {
                val registry = Registries.getDefault()
                // With default arguments, MutableSharedFlow has no replay and no extra buffer. An
                // event emitted while no collector is active is dropped, and a late collector sees
                // only later events.
                val index0 = IndexedState<ModuleEvent>()
                // This single LogEventUseCase goes both to LogEventHost and, directly, to
                // RequestHandler and PxRequestCallback.
                val provider = LogEventUseCase(registry)
                val coroutineScope = createCoroutineScope(CoroutineDispatchers.Default)
                val handler1 = LogEventHost(provider)
                val pluginEventBus = PluginRegistry.instance
                // The same WebViewInteractionConfig instance is passed to all three consumers
                // built below.
                val tlsFactory = WebViewInteractionConfig(0)
                val handler0 = RequestHandler(
                    tlsFactory,
                    handler1,
                    index0,
                    coroutineScope,
                    provider,
                )
                // handler2 is passed next to handler0 as a separate argument to the callback.
                val handler2 = NoOpPxRequestHandler()
                val callback = PxRequestCallback(
                    tlsFactory,
                    coroutineScope,
                    handler0,
                    handler2,
                    index0,
                    provider,
                )
                // MutableSharedFlow is a Flow, so this cast always succeeds. It passes the same
                // object as index0, but the static type exposes only the read side to
                // EvreRenInitializer.
                val profileResolver = index0 as ProfileResolver<*>
                EvreRenInitializer(
                    registry,
                    pluginEventBus,
                    tlsFactory,
                    coroutineScope,
                    callback,
                    profileResolver,
                )
            }

            16 ->
                brazeLambda("com.braze.ui.contentcards.adapters.ContentCardAdapter", "b")

            // This returns the Unit object, not null. A caller that checks for null sees a
            // non-null result.
            17 -> Unit

            18 ->
                brazeLambda("com.braze.ui.contentcards.managers.BrazeContentCardsManager", "a")

            19 -> {
                // setOf with one element returns an immutable set. Each call builds a new set and
                // a new Capability.
                val methods4 = setOf("get")
                Capability(
                    1,
                    "core-config",
                    methods4,
                )
            }

            // Same shape as branch 19, with a different path string. Only "get" is listed in the
            // method set.
            20 -> {
                val methods3 = setOf("get")
                Capability(
                    1,
                    "core-config/installation-id",
                    methods3,
                )
            }

            21 -> {
                val locale = Locale.US
                // The quotes make T and Z literal characters, so Z is not a zone pattern letter.
                // Locale.US keeps digits and separators the same on any device locale.
                val df = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    locale,
                )
                // Because Z is printed as plain text, the formatter must use UTC or the output
                // would label local time as UTC. For example, 1,000,000,000,000 ms since the epoch
                // formats as 2001-09-09T01:46:40Z.
                df.timeZone = TimeZone.getTimeZone("UTC")
                // SimpleDateFormat is not thread-safe, so each call returns its own instance. A
                // caller that shares one across threads has to synchronise it.
                df
            }

            // Branch 16 targets ContentCardAdapter, 18 targets BrazeContentCardsManager, and 22
            // targets BrazeImageSwitcher.
            22 -> brazeLambda("com.braze.ui.feed.BrazeImageSwitcher", "a")

            // Branches 23 to 28 and the else branch all target BrazeInAppMessageManager and differ
            // only in the member name.
            23 ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "R")

            24 ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "L")

            25 ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "Q")

            26 ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "f0")

            27 ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "v")

            28 ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "t")

            else ->
                brazeLambda("com.braze.ui.inappmessage.BrazeInAppMessageManager", "a0")

        }
    }

    // The Braze branches copy Braze's own private static lambdas; they are reached by the
    // library's class and member names, as nothing in the served API calls them.
    private fun brazeLambda(className: String, methodName: String): Any? =
        app.reflect.LibraryMembers.callStatic(app.reflect.LibraryMembers.type(className), methodName, arrayOf())
}
