/*
 * Builds the ILogHandler from eight collaborators: the callback store, config store, location
 * store, lifecycle observer, a system-info attribute provider, feature flag manager, SDK state
 * manager and solution parameters store. get() reads and casts every provider except the callback
 * store's, which it passes through b.b instead, so the module receives it as a Ud.a_2. The static
 * providesLogHandler forwards everything to the module in the same order and runs the handler
 * through d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.b;
import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;

import ff.a_2;

public final class SdkModule_ProvidesLogHandlerFactory implements c_2 {
  private final SdkModule module;

  /**
   * Never read with get(). Its only use is as the argument to b.b in get(), whose result fills the
   * Ud.a_2 callback store parameter.
   */
  private final a_2 callbackStoreProvider;

  private final a_2 configStoreProvider;

  private final a_2 locationStoreProvider;

  private final a_2 appLifecycleObserverProvider;

  /**
   * Its value is cast to IAttributeProvider and reaches the module as systemInfoAttributeProvider.
   */
  private final a_2 systemInfoProvider;

  private final a_2 featureFlagManagerProvider;

  private final a_2 sdkStateManagerProvider;

  private final a_2 solutionParametersStoreProvider;

  public SdkModule_ProvidesLogHandlerFactory(SdkModule module,
      a_2 callbackStoreProvider,
      a_2 configStoreProvider,
      a_2 locationStoreProvider,
      a_2 appLifecycleObserverProvider,
      a_2 systemInfoProvider,
      a_2 featureFlagManagerProvider,
      a_2 sdkStateManagerProvider,
      a_2 solutionParametersStoreProvider) {
    this.module = module;
    this.callbackStoreProvider = callbackStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
  }

  @Override
  public ILogHandler get() {
    // Values are fetched in parameter order on every call, and each cast throws ClassCastException
    // if a binding supplies the wrong type. The state manager is fetched directly here, whereas
    // the feature flag factory routes it through b.b.
    return providesLogHandler(module, b.b(callbackStoreProvider), (IConfigStore) configStoreProvider.get(), (ILocationStore) locationStoreProvider.get(), (AppLifecycleObserver) appLifecycleObserverProvider.get(), (IAttributeProvider) systemInfoProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get(), (ISDKStateManager) sdkStateManagerProvider.get(), (ISolutionParametersStore) solutionParametersStoreProvider.get());
  }

  public static SdkModule_ProvidesLogHandlerFactory create(SdkModule module,
      a_2 callbackStoreProvider,
      a_2 configStoreProvider,
      a_2 locationStoreProvider,
      a_2 appLifecycleObserverProvider,
      a_2 systemInfoProvider,
      a_2 featureFlagManagerProvider,
      a_2 sdkStateManagerProvider,
      a_2 solutionParametersStoreProvider) {
    return new SdkModule_ProvidesLogHandlerFactory(module, callbackStoreProvider, configStoreProvider, locationStoreProvider, appLifecycleObserverProvider, systemInfoProvider, featureFlagManagerProvider, sdkStateManagerProvider, solutionParametersStoreProvider);
  }

  /**
   * Only the callback store arrives as Ud.a_2; every other argument is already a concrete
   * collaborator.
   */
  public static ILogHandler providesLogHandler(SdkModule instance,
      Ud.a_2 callbackStore, IConfigStore configStore, ILocationStore locationStore,
      AppLifecycleObserver appLifecycleObserver, IAttributeProvider systemInfoAttributeProvider,
      IFeatureFlagManager featureFlagManager, ISDKStateManager sdkStateManager,
      ISolutionParametersStore solutionParametersStore) {
    ILogHandler logHandler = instance.providesLogHandler(callbackStore, configStore, locationStore, appLifecycleObserver, systemInfoAttributeProvider, featureFlagManager, sdkStateManager, solutionParametersStore);
    d_2.q(logHandler);
    return logHandler;
  }
}
