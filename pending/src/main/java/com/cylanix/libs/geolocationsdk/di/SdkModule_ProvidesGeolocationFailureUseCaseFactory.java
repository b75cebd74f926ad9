/*
 * Builds the GeolocationFailureUseCase from ten collaborators: a tagged event bus; the region,
 * product, session, callback, solution parameter and config stores; a threshold policy; the SDK
 * state manager; and the feature flag manager. get() reads each stored provider once per call,
 * casts the value to the expected type, and passes the module and the values in a fixed order to
 * the static providesGeolocationFailureUseCase. That method forwards the same arguments to the
 * module and runs the result through d_2.q before returning it.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.TaggedEventBus;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.geocomply.IGeolocationThresholdPolicy;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;

import ff.a_2;

public final class SdkModule_ProvidesGeolocationFailureUseCaseFactory implements c_2 {
  private final SdkModule module;

  /**
   * Yields the TaggedEventBus passed as the use case's first argument; get() casts its value to
   * that type.
   */
  private final a_2 futureEventBusProvider;

  private final a_2 regionStoreProvider;

  private final a_2 productStoreProvider;

  private final a_2 sessionStoreProvider;

  private final a_2 thresholdPolicyProvider;

  private final a_2 callbackStoreProvider;

  private final a_2 solutionParametersStoreProvider;

  private final a_2 configStoreProvider;

  private final a_2 sdkStateManagerProvider;

  private final a_2 featureFlagManagerProvider;

  /**
   * The parameters arrive by position and all have type a_2. Swapping two at a call site still
   * compiles and only fails in get(), when the cast to the expected type throws
   * ClassCastException.
   */
  public SdkModule_ProvidesGeolocationFailureUseCaseFactory(SdkModule module,
      a_2 futureEventBusProvider, a_2 regionStoreProvider,
      a_2 productStoreProvider,
      a_2 sessionStoreProvider,
      a_2 thresholdPolicyProvider,
      a_2 callbackStoreProvider,
      a_2 solutionParametersStoreProvider,
      a_2 configStoreProvider,
      a_2 sdkStateManagerProvider,
      a_2 featureFlagManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.thresholdPolicyProvider = thresholdPolicyProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GeolocationFailureUseCase get() {
    // Every provider is read on each call, in declaration order from the event bus to the feature
    // flag manager. Unlike the feature flag and log handler factories, this one calls get() on the
    // state manager provider instead of going through b.b.
    return providesGeolocationFailureUseCase(module, (TaggedEventBus) futureEventBusProvider.get(), (IRegionStore) regionStoreProvider.get(), (IProductStore) productStoreProvider.get(), (IGeolocationSessionStore) sessionStoreProvider.get(), (IGeolocationThresholdPolicy) thresholdPolicyProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (ISolutionParametersStore) solutionParametersStoreProvider.get(), (IConfigStore) configStoreProvider.get(), (ISDKStateManager) sdkStateManagerProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesGeolocationFailureUseCaseFactory create(SdkModule module,
      a_2 futureEventBusProvider, a_2 regionStoreProvider,
      a_2 productStoreProvider,
      a_2 sessionStoreProvider,
      a_2 thresholdPolicyProvider,
      a_2 callbackStoreProvider,
      a_2 solutionParametersStoreProvider,
      a_2 configStoreProvider,
      a_2 sdkStateManagerProvider,
      a_2 featureFlagManagerProvider) {
    return new SdkModule_ProvidesGeolocationFailureUseCaseFactory(module, futureEventBusProvider, regionStoreProvider, productStoreProvider, sessionStoreProvider, thresholdPolicyProvider, callbackStoreProvider, solutionParametersStoreProvider, configStoreProvider, sdkStateManagerProvider, featureFlagManagerProvider);
  }

  /**
   * The argument order here is the order the module's providesGeolocationFailureUseCase expects,
   * so a reorder in one of the two must be matched in the other.
   */
  public static GeolocationFailureUseCase providesGeolocationFailureUseCase(SdkModule instance,
      TaggedEventBus futureEventBus, IRegionStore regionStore, IProductStore productStore,
      IGeolocationSessionStore sessionStore, IGeolocationThresholdPolicy thresholdPolicy,
      ICallbackStore callbackStore, ISolutionParametersStore solutionParametersStore,
      IConfigStore configStore, ISDKStateManager sdkStateManager,
      IFeatureFlagManager featureFlagManager) {
    GeolocationFailureUseCase failureUseCase = instance.providesGeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, solutionParametersStore, configStore, sdkStateManager, featureFlagManager);
    // The factory does not read the use case after building it; the use case is handed to d_2.q
    // and then returned unchanged.
    d_2.q(failureUseCase);
    return failureUseCase;
  }
}
