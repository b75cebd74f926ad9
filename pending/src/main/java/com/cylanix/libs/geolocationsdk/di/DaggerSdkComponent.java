/*
 * Builds and wires the object graph for the geolocation SDK and injects it into a GeolocationSdk
 * instance. The builder requires an SdkModule and creates the GeoComply and event-bus modules
 * itself when they are not supplied. The component's constructor runs initialize once, which turns
 * each module binding into a provider field. Each provider is passed to the factories of the
 * bindings that depend on it. Two dependency cycles are closed with DelegateFactory placeholders
 * that are filled later in the same run. Nothing is resolved until inject is called, which calls
 * get() on 24 providers and hands each result to the matching GeolocationSdk member setter.
 */
package com.cylanix.libs.geolocationsdk.di;

import dagger.internal.Preconditions;

import dagger.internal.Preconditions;

import app.eventbus.EventPoster;

import app.factory.DelegateFactory;

import app.factory.ProviderWrapper;

import app.factory.ScopedProvider;

import ioc.CoreIoC;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.libs.geolocationsdk.GeolocationSdk;
import com.cylanix.libs.geolocationsdk.GeolocationSdk_MembersInjector;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.geocomply.Geolocator;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Provider;

import java.util.Objects;

/**
 * Cannot be instantiated and holds no state; builder() is its only entry point.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a fresh Builder, so module choices are never shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules before build(); fields left null are handled in build().
   */
  public static final class Builder {
    private SdkModule sdkModule;

    private GeoComplyModule geoComplyModule;

    private EventBusModule eventBusModule;

    private Builder() {
    }

    /**
     * Objects.requireNonNull rejects null here with a NullPointerException, at the call rather
     * than at build(); calling a setter again replaces the earlier module.
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Objects.requireNonNull(sdkModule);
      return this;
    }

    public Builder geoComplyModule(GeoComplyModule geoComplyModule) {
      this.geoComplyModule = Objects.requireNonNull(geoComplyModule);
      return this;
    }

    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Objects.requireNonNull(eventBusModule);
      return this;
    }

    /**
     * Only sdkModule is mandatory: Preconditions.checkBuilderRequirement throws an
     * IllegalStateException when it was never set, while the other two modules fall back to no-arg
     * instances. Each call creates a new component, so calling build() twice on one builder gives
     * two graphs that share the same module objects.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      if (geoComplyModule == null) {
        this.geoComplyModule = new GeoComplyModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      return new SdkComponentImpl(sdkModule, geoComplyModule, eventBusModule);
    }
  }

  /**
   * Keeps one provider per binding in a raw Provider field, which is why results are cast at
   * injection time; every field is assigned during construction and never reassigned afterwards.
   */
  public static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    private Provider providesLicenseNameStoreProvider;

    private Provider providesConsumingAppContextProvider;

    private Provider providesAppConfigProvider;

    private Provider providesCallbackStoreProvider;

    private Provider providesLogHandlerProvider;

    private Provider providesConfigStoreProvider;

    private Provider providesDefaultSharedPrefsProvider;

    private Provider provideEventBusProvider;

    private Provider providesDeviceIDAttributeProvider;

    private Provider providesDeviceIDProvider;

    private Provider providesSDKStateManagerProvider;

    private Provider providesFeatureFlagManagerProvider;

    private Provider providesLocationStoreProvider;

    private Provider provideFutureEventBusProvider;

    private Provider providesAppLifecycleObserverProvider;

    private Provider providesBatteryInfoProvider;

    private Provider providesSystemInfoProvider;

    private Provider providesSolutionParametersStoreProvider;

    private Provider providesIRegionStoreProvider;

    private Provider providesProductStoreProvider;

    private Provider providesSessionStoreProvider;

    private Provider providesRetryCounterProvider;

    private Provider providesGeolocationThresholdPolicyProvider;

    private Provider providesGeolocationFailureUseCaseProvider;

    private Provider providesAuthProvider;

    private Provider providesAuthStatusCheckerProvider;

    private Provider providesRetrofitProvider;

    private Provider providesRetrofitWrapperProvider;

    private Provider providesGeolocationApiNetworkClientProvider;

    private Provider providesManualIPAddressUseCaseProvider;

    private Provider provideRadarManagerProvider;

    private Provider providesSolutionSwitchboardUseCaseProvider;

    private Provider providesAppStateProvider;

    private Provider providesManualFlowUseCaseProvider;

    private Provider providesGeoComplyApiNetworkClientProvider;

    private Provider providesGeoComplyLicenseUseCaseProvider;

    private Provider providesDateHelperProvider;

    private Provider providesGeoComplyLocationUseCaseProvider;

    private Provider providesGeolocationUseCaseProvider;

    private Provider providesManualRequestQueueUseCaseProvider;

    private Provider providesStickyEventBusProvider;

    private Provider providesGeoComplyStopListenerProvider;

    private Provider providesGeoComplyListenerProvider;

    private Provider providesGeoComplyDeviceListenerProvider;

    private Provider provideGeoComplyAPIProvider;

    private Provider providesGeoLocatorProvider;

    private Provider providesDeviceConnectivityManagerProvider;

    private Provider providesProcessLifecycleProvider;

    private Provider providesMainHandlerProvider;

    private Provider providesIoCProvider;

    /**
     * The module parameters are not kept in fields; after initialize they are reachable only
     * through the factories built from them.
     */
    private SdkComponentImpl(SdkModule sdkModuleParam, GeoComplyModule geoComplyModuleParam,
        EventBusModule eventBusModuleParam) {

      initialize(sdkModuleParam, geoComplyModuleParam, eventBusModuleParam);
    }

    /**
     * Statement order matters: each field must be assigned before it is passed to a later create
     * call, because an unassigned field is still null and a factory built before it would capture
     * that null. No get() is called here, so no object is created yet; this pass only wires
     * factories together.
     */
    private void initialize(final SdkModule sdkModuleParam, final GeoComplyModule geoComplyModuleParam,
        final EventBusModule eventBusModuleParam) {
      this.providesLicenseNameStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesLicenseNameStoreFactory.create(sdkModuleParam));
      this.providesConsumingAppContextProvider = ProviderWrapper.wrap(SdkModule_ProvidesConsumingAppContextFactory.create(sdkModuleParam));
      this.providesAppConfigProvider = ProviderWrapper.wrap(SdkModule_ProvidesAppConfigFactory.create(sdkModuleParam, providesConsumingAppContextProvider));
      // Created first as an empty placeholder: the callback store factory on the next line needs a
      // log-handler provider, and the real log handler factory needs the callback store provider,
      // so the placeholder breaks that cycle until it is filled further down.
      this.providesLogHandlerProvider = new DelegateFactory();
      this.providesCallbackStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesCallbackStoreFactory.create(sdkModuleParam, providesLogHandlerProvider));
      this.providesConfigStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesConfigStoreFactory.create(sdkModuleParam));
      this.providesDefaultSharedPrefsProvider = ProviderWrapper.wrap(SdkModule_ProvidesDefaultSharedPrefsFactory.create(sdkModuleParam, providesAppConfigProvider));
      this.provideEventBusProvider = ProviderWrapper.wrap(EventBusModule_ProvideEventBusFactory.create(eventBusModuleParam));
      this.providesDeviceIDAttributeProvider = ProviderWrapper.wrap(SdkModule_ProvidesDeviceIDAttributeProviderFactory.create(sdkModuleParam, providesAppConfigProvider));
      this.providesDeviceIDProvider = ProviderWrapper.wrap(SdkModule_ProvidesDeviceIDFactory.create(sdkModuleParam, providesDeviceIDAttributeProvider));
      // The feature flag manager and the state manager depend on each other, so a delegate is filled in later.
      this.providesFeatureFlagManagerProvider = new DelegateFactory();
      // The state manager factory captures the still-empty feature flag delegate, not a finished
      // provider.
      this.providesSDKStateManagerProvider = ProviderWrapper.wrap(SdkModule_ProvidesSDKStateManagerFactory.create(sdkModuleParam, providesFeatureFlagManagerProvider));
      // The real feature flag manager factory takes the state manager provider, which closes the
      // cycle: feature flag manager → state manager → feature flag delegate → this provider.
      ScopedProvider featureFlagManager = ProviderWrapper.wrap(SdkModule_ProvidesFeatureFlagManagerFactory.create(sdkModuleParam, providesAppConfigProvider, providesDeviceIDProvider, (ScopedProvider) providesSDKStateManagerProvider));
      DelegateFactory featureFlagManagerDelegate = (DelegateFactory) providesFeatureFlagManagerProvider;
      // checkNotNull throws a NullPointerException if wrap returned null, before the delegate is
      // touched.
      ScopedProvider checkedFeatureFlagManager = Preconditions.checkNotNull(featureFlagManager);
      // A delegate may be filled only once; finding one already set means the graph was wired
      // twice, and the code refuses with IllegalStateException.
      if (featureFlagManagerDelegate.delegate != null) {
        throw new IllegalStateException();
      }
      // From here on, get() on providesFeatureFlagManagerProvider forwards to this wrapped
      // provider; every later consumer receives the delegate field, so all feature flag lookups
      // pass through it.
      featureFlagManagerDelegate.delegate = checkedFeatureFlagManager;
      // Several stores and use cases take the main EventPoster bus; others below take the separate
      // future (TaggedEventBus) bus, so the two buses are not interchangeable.
      this.providesLocationStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesLocationStoreFactory.create(sdkModuleParam, providesDefaultSharedPrefsProvider, provideEventBusProvider, providesFeatureFlagManagerProvider));
      this.provideFutureEventBusProvider = ProviderWrapper.wrap(EventBusModule_ProvideFutureEventBusFactory.create(eventBusModuleParam));
      this.providesAppLifecycleObserverProvider = ProviderWrapper.wrap(SdkModule_ProvidesAppLifecycleObserverFactory.create(sdkModuleParam, provideFutureEventBusProvider));
      this.providesBatteryInfoProvider = ProviderWrapper.wrap(SdkModule_ProvidesBatteryInfoFactory.create(sdkModuleParam, providesAppConfigProvider));
      this.providesSystemInfoProvider = ProviderWrapper.wrap(SdkModule_ProvidesSystemInfoFactory.create(sdkModuleParam, providesDeviceIDAttributeProvider, (ScopedProvider) providesBatteryInfoProvider));
      this.providesSolutionParametersStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesSolutionParametersStoreFactory.create(sdkModuleParam));
      // The log handler depends on nine providers, including the callback store, which already
      // holds the empty log-handler delegate. That gives the cycle callback store → log handler
      // delegate → this provider → callback store, which the fill below completes.
      ScopedProvider logHandler = ProviderWrapper.wrap(SdkModule_ProvidesLogHandlerFactory.create(sdkModuleParam, providesCallbackStoreProvider, providesConfigStoreProvider, providesLocationStoreProvider, providesAppLifecycleObserverProvider, providesSystemInfoProvider, providesFeatureFlagManagerProvider, providesSDKStateManagerProvider, (ScopedProvider) providesSolutionParametersStoreProvider));
      DelegateFactory logHandlerDelegate = (DelegateFactory) providesLogHandlerProvider;
      ScopedProvider checkedLogHandler = Preconditions.checkNotNull(logHandler);
      if (logHandlerDelegate.delegate != null) {
        throw new IllegalStateException();
      }
      // Every provider wired earlier with providesLogHandlerProvider, such as the callback store,
      // now reaches this log handler through the delegate.
      logHandlerDelegate.delegate = checkedLogHandler;
      // The region, product and session stores each take only the main event bus, so their order
      // among themselves does not matter, but all three must precede the failure, license and
      // location use cases that consume them.
      this.providesIRegionStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesIRegionStoreFactory.create(sdkModuleParam, provideEventBusProvider));
      this.providesProductStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesProductStoreFactory.create(sdkModuleParam, provideEventBusProvider));
      this.providesSessionStoreProvider = ProviderWrapper.wrap(SdkModule_ProvidesSessionStoreFactory.create(sdkModuleParam, provideEventBusProvider));
      // Chain: the retry counter feeds the threshold policy, which feeds the failure use case, so
      // these three must stay in this order.
      this.providesRetryCounterProvider = ProviderWrapper.wrap(SdkModule_ProvidesRetryCounterFactory.create(sdkModuleParam));
      this.providesGeolocationThresholdPolicyProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeolocationThresholdPolicyFactory.create(geoComplyModuleParam, providesRetryCounterProvider));
      this.providesGeolocationFailureUseCaseProvider = ProviderWrapper.wrap(SdkModule_ProvidesGeolocationFailureUseCaseFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesSessionStoreProvider, (ScopedProvider) providesGeolocationThresholdPolicyProvider, providesCallbackStoreProvider, providesSolutionParametersStoreProvider, providesConfigStoreProvider, providesSDKStateManagerProvider, providesFeatureFlagManagerProvider));
      // Network chain: the auth provider (session and config stores) and the auth status checker
      // feed Retrofit, then RetrofitWrapper, then the geolocation API client; the GeoComply API
      // client further down reuses the same wrapper provider.
      this.providesAuthProvider = ProviderWrapper.wrap(SdkModule_ProvidesAuthProviderFactory.create(sdkModuleParam, providesSessionStoreProvider, providesConfigStoreProvider));
      this.providesAuthStatusCheckerProvider = ProviderWrapper.wrap(SdkModule_ProvidesAuthStatusCheckerFactory.create(sdkModuleParam, provideEventBusProvider));
      this.providesRetrofitProvider = ProviderWrapper.wrap(SdkModule_ProvidesRetrofitFactory.create(sdkModuleParam, provideEventBusProvider, providesAuthProvider, (ScopedProvider) providesAuthStatusCheckerProvider, providesConfigStoreProvider));
      this.providesRetrofitWrapperProvider = ProviderWrapper.wrap(SdkModule_ProvidesRetrofitWrapperFactory.create(sdkModuleParam, providesRetrofitProvider));
      this.providesGeolocationApiNetworkClientProvider = ProviderWrapper.wrap(SdkModule_ProvidesGeolocationApiNetworkClientFactory.create(sdkModuleParam, provideEventBusProvider, (ScopedProvider) providesRetrofitWrapperProvider));
      this.providesManualIPAddressUseCaseProvider = ProviderWrapper.wrap(SdkModule_ProvidesManualIPAddressUseCaseFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesLocationStoreProvider, providesIRegionStoreProvider, (ScopedProvider) providesGeolocationApiNetworkClientProvider, providesLogHandlerProvider));
      // The radar manager is consumed both by the solution switchboard use case and by the
      // geolocation use case below, so it must be assigned before either.
      this.provideRadarManagerProvider = ProviderWrapper.wrap(SdkModule_ProvideRadarManagerFactory.create(sdkModuleParam, providesConsumingAppContextProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesConfigStoreProvider, provideEventBusProvider, providesLogHandlerProvider));
      this.providesSolutionSwitchboardUseCaseProvider = ProviderWrapper.wrap(SdkModule_ProvidesSolutionSwitchboardUseCaseFactory.create(sdkModuleParam, providesGeolocationApiNetworkClientProvider, provideFutureEventBusProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesSDKStateManagerProvider, providesSolutionParametersStoreProvider, providesConfigStoreProvider, providesFeatureFlagManagerProvider, (ScopedProvider) provideRadarManagerProvider));
      this.providesAppStateProvider = ProviderWrapper.wrap(SdkModule_ProvidesAppStateProviderFactory.create(sdkModuleParam, providesDefaultSharedPrefsProvider, providesAppConfigProvider));
      this.providesManualFlowUseCaseProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesManualFlowUseCaseFactory.create(geoComplyModuleParam, provideFutureEventBusProvider, (ScopedProvider) providesAppStateProvider, providesSessionStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // The GeoComply API client is shared by the license use case and the location use case, and
      // the location use case in turn feeds the geolocation use case.
      this.providesGeoComplyApiNetworkClientProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoComplyApiNetworkClientFactory.create(geoComplyModuleParam, provideEventBusProvider, providesRetrofitWrapperProvider));
      this.providesGeoComplyLicenseUseCaseProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoComplyLicenseUseCaseFactory.create(geoComplyModuleParam, providesGeoComplyApiNetworkClientProvider, provideFutureEventBusProvider, providesSolutionParametersStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      this.providesDateHelperProvider = ProviderWrapper.wrap(SdkModule_ProvidesDateHelperFactory.create(sdkModuleParam));
      this.providesGeoComplyLocationUseCaseProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoComplyLocationUseCaseFactory.create(geoComplyModuleParam, providesGeoComplyApiNetworkClientProvider, provideFutureEventBusProvider, (ScopedProvider) providesDateHelperProvider, providesLocationStoreProvider, providesLicenseNameStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesSolutionParametersStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      this.providesGeolocationUseCaseProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeolocationUseCaseFactory.create(geoComplyModuleParam, provideFutureEventBusProvider, (ScopedProvider) providesGeoComplyLocationUseCaseProvider, providesLicenseNameStoreProvider, providesFeatureFlagManagerProvider, provideRadarManagerProvider, providesSolutionParametersStoreProvider, providesCallbackStoreProvider));
      // The sticky event bus is created here, and only the manual request queue use case and the
      // GeoComply API consume it.
      this.providesStickyEventBusProvider = ProviderWrapper.wrap(EventBusModule_ProvidesStickyEventBusFactory.create(eventBusModuleParam));
      this.providesManualRequestQueueUseCaseProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesManualRequestQueueUseCaseFactory.create(geoComplyModuleParam, providesStickyEventBusProvider, providesLogHandlerProvider));
      // The stop, main and device listeners each take the future bus, and all three are inputs to
      // the GeoComply API provider built after them.
      this.providesGeoComplyStopListenerProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoComplyStopListenerFactory.create(geoComplyModuleParam, provideFutureEventBusProvider));
      this.providesGeoComplyListenerProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoComplyListenerFactory.create(geoComplyModuleParam, provideFutureEventBusProvider));
      this.providesGeoComplyDeviceListenerProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoComplyDeviceListenerFactory.create(geoComplyModuleParam, provideFutureEventBusProvider));
      this.provideGeoComplyAPIProvider = ProviderWrapper.wrap(GeoComplyModule_ProvideGeoComplyAPIFactory.create(geoComplyModuleParam, providesStickyEventBusProvider, providesGeoComplyStopListenerProvider, providesGeoComplyListenerProvider, (ScopedProvider) providesGeoComplyDeviceListenerProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // The geolocator combines five use-case providers, the GeoComply API and the main bus, so it
      // has to come after all of them.
      this.providesGeoLocatorProvider = ProviderWrapper.wrap(GeoComplyModule_ProvidesGeoLocatorFactory.create(geoComplyModuleParam, providesManualFlowUseCaseProvider, providesGeoComplyLicenseUseCaseProvider, providesGeoComplyLocationUseCaseProvider, providesGeolocationUseCaseProvider, providesManualRequestQueueUseCaseProvider, (ScopedProvider) provideGeoComplyAPIProvider, provideEventBusProvider));
      // The remaining four providers are not inputs to any other binding; only
      // injectGeolocationSdk reads them.
      this.providesDeviceConnectivityManagerProvider = ProviderWrapper.wrap(SdkModule_ProvidesDeviceConnectivityManagerFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesAppConfigProvider));
      this.providesProcessLifecycleProvider = ProviderWrapper.wrap(SdkModule_ProvidesProcessLifecycleFactory.create(sdkModuleParam));
      this.providesMainHandlerProvider = ProviderWrapper.wrap(SdkModule_ProvidesMainHandlerFactory.create(sdkModuleParam));
      this.providesIoCProvider = ProviderWrapper.wrap(SdkModule_ProvidesIoCFactory.create(sdkModuleParam));
    }

    /**
     * Resolves 24 bindings in a fixed order by calling get() and casting each raw result to the
     * member's type; a binding that yielded another type would fail here with ClassCastException.
     * All get() calls happen after initialize has filled both delegates, so lookups through them
     * find a target.
     */
    @CanIgnoreReturnValue
    private GeolocationSdk injectGeolocationSdk(GeolocationSdk instance) {
      GeolocationSdk_MembersInjector.injectLicenseNameStore(instance, (ILicenseNameStore) providesLicenseNameStoreProvider.get());
      GeolocationSdk_MembersInjector.injectAppConfig(instance, (AppConfig) providesAppConfigProvider.get());
      // This get() goes through the log-handler delegate rather than straight to the log handler
      // factory.
      GeolocationSdk_MembersInjector.injectLogHandler(instance, (ILogHandler) providesLogHandlerProvider.get());
      GeolocationSdk_MembersInjector.injectFailureUseCase(instance, (GeolocationFailureUseCase) providesGeolocationFailureUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectManualIPAddressUseCase(instance, (ManualIPAddressUseCase) providesManualIPAddressUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectSolutionSwitchboardUseCase(instance, (SolutionSwitchboardUseCase) providesSolutionSwitchboardUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectGeolocator(instance, (Geolocator) providesGeoLocatorProvider.get());
      // The EventPoster injected here is the main bus; the future and sticky buses reach the SDK
      // only indirectly through the objects that depend on them.
      GeolocationSdk_MembersInjector.injectBus(instance, (EventPoster) provideEventBusProvider.get());
      GeolocationSdk_MembersInjector.injectSessionStore(instance, (IGeolocationSessionStore) providesSessionStoreProvider.get());
      GeolocationSdk_MembersInjector.injectRetrofitWrapper(instance, (RetrofitWrapper) providesRetrofitWrapperProvider.get());
      GeolocationSdk_MembersInjector.injectCallbackStore(instance, (ICallbackStore) providesCallbackStoreProvider.get());
      GeolocationSdk_MembersInjector.injectRegionStore(instance, (IRegionStore) providesIRegionStoreProvider.get());
      GeolocationSdk_MembersInjector.injectProductStore(instance, (IProductStore) providesProductStoreProvider.get());
      GeolocationSdk_MembersInjector.injectDeviceConnectivityManager(instance, (IDeviceConnectivityManager) providesDeviceConnectivityManagerProvider.get());
      GeolocationSdk_MembersInjector.injectLocationStore(instance, (ILocationStore) providesLocationStoreProvider.get());
      GeolocationSdk_MembersInjector.injectSolutionParametersStore(instance, (ISolutionParametersStore) providesSolutionParametersStoreProvider.get());
      GeolocationSdk_MembersInjector.injectConfigStore(instance, (IConfigStore) providesConfigStoreProvider.get());
      GeolocationSdk_MembersInjector.injectLifecycleObserver(instance, (AppLifecycleObserver) providesAppLifecycleObserverProvider.get());
      GeolocationSdk_MembersInjector.injectProcessLifecycle(instance, (Lifecycle) providesProcessLifecycleProvider.get());
      GeolocationSdk_MembersInjector.injectMainHandler(instance, (Handler) providesMainHandlerProvider.get());
      // Like the log handler, the feature flag manager is resolved through its delegate.
      GeolocationSdk_MembersInjector.injectFeatureFlagManager(instance, (IFeatureFlagManager) providesFeatureFlagManagerProvider.get());
      GeolocationSdk_MembersInjector.injectSdkStateManager(instance, (ISDKStateManager) providesSDKStateManagerProvider.get());
      GeolocationSdk_MembersInjector.injectDeviceID(instance, (DeviceID) providesDeviceIDProvider.get());
      GeolocationSdk_MembersInjector.injectIoC(instance, (CoreIoC) providesIoCProvider.get());
      return instance;
    }

    /**
     * The public entry point, which discards the returned instance. Nothing guards against a
     * second call on the same object, which repeats every get() and overwrites the injected
     * members.
     */
    @Override
    public void inject(GeolocationSdk geolocationSdk) {
      injectGeolocationSdk(geolocationSdk);
    }
  }
}
