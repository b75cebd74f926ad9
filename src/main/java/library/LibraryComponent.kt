package library

import app.di9.ProviderDelegate
import app.factory.DelegateFactory
import app.factory.ScopedProvider

/**
 * The session manager's Dagger component as SwitchFactory kind 6 builds it: one provider per
 * binding, set once, in the order the bindings depend on each other. Most keep the first value
 * they give; [syncFactory] and [routerFactory] give a new one on every get(), and
 * [coreControllerProvider] is the placeholder that the local session store's provider is set into
 * once the providers built over it exist.
 */
class LibraryComponent {
    lateinit var registryProvider: ScopedProvider<*>

    lateinit var primaryScopeProvider: ScopedProvider<*>

    lateinit var scopeContextProvider: ScopedProvider<*>

    lateinit var settingsProvider: ScopedProvider<*>

    lateinit var preferencesProvider: ScopedProvider<*>

    lateinit var registryStateProvider: ScopedProvider<*>

    lateinit var gatewayClientProvider: ScopedProvider<*>

    lateinit var gatewaySettingsProvider: ScopedProvider<*>

    lateinit var gatewayPreferencesProvider: ScopedProvider<*>

    lateinit var featureStoreProvider: ScopedProvider<*>

    lateinit var registryGatewayProvider: ScopedProvider<*>

    lateinit var identityProvider: ScopedProvider<*>

    lateinit var reporterProvider: ScopedProvider<*>

    lateinit var reportingStateProvider: ScopedProvider<*>

    lateinit var registryConfigProvider: ScopedProvider<*>

    lateinit var sessionProvider: ScopedProvider<*>

    lateinit var sessionScopeProvider: ScopedProvider<*>

    lateinit var contextStateProvider: ScopedProvider<*>

    lateinit var registryServiceProvider: ScopedProvider<*>

    lateinit var timeProvider: ScopedProvider<*>

    lateinit var requestExecutorProvider: ScopedProvider<*>

    lateinit var requestPipelineProvider: ScopedProvider<*>

    lateinit var endpointProvider: ScopedProvider<*>

    lateinit var boundRequestProvider: ScopedProvider<*>

    lateinit var syncProvider: ScopedProvider<*>

    lateinit var syncFactory: ProviderDelegate

    lateinit var gatewayStatusProvider: ScopedProvider<*>

    lateinit var configurationProvider: ScopedProvider<*>

    lateinit var configurationStateProvider: ScopedProvider<*>

    lateinit var endpointStateProvider: ScopedProvider<*>

    lateinit var sessionStateProvider: ScopedProvider<*>

    lateinit var sessionEventsProvider: ScopedProvider<*>

    lateinit var compositeStateProvider: ScopedProvider<*>

    lateinit var aggregateProvider: ScopedProvider<*>

    lateinit var registryEventsProvider: ScopedProvider<*>

    lateinit var coreControllerProvider: DelegateFactory<Any>

    lateinit var controllerBridgeProvider: ScopedProvider<*>

    lateinit var sdkContextProvider: ScopedProvider<*>

    lateinit var secondaryScopeProvider: ScopedProvider<*>

    lateinit var lifecycleOwnerProvider: ScopedProvider<*>

    lateinit var routerFactory: ProviderDelegate

    lateinit var coreRouterProvider: ScopedProvider<*>

    lateinit var pluginManagerProvider: ScopedProvider<*>

    lateinit var requestSchedulerProvider: ScopedProvider<*>

    lateinit var gatewayPollerProvider: ScopedProvider<*>

    lateinit var gatewayPublisherProvider: ScopedProvider<*>
}
