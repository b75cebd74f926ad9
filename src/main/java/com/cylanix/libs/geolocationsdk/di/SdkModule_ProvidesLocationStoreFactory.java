/*
 * Builds the location store from a key-value store manager, an EventPoster and the feature flag
 * manager. get() reads each of the three providers per call, casts the values, and calls the
 * static providesLocationStore. That method forwards them in the same order to the module and
 * returns the store after d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.EventPoster;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;

import ff.a_2;

public final class SdkModule_ProvidesLocationStoreFactory implements c_2 {
  private final SdkModule module;

  /**
   * Must supply an IKeyValueStoreManager, the type the default shared prefs factory returns.
   */
  private final a_2 sharedPrefStoreProvider;

  private final a_2 eventBusProvider;

  private final a_2 featureFlagManagerProvider;

  public SdkModule_ProvidesLocationStoreFactory(SdkModule module,
      a_2 sharedPrefStoreProvider,
      a_2 eventBusProvider,
      a_2 featureFlagManagerProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ILocationStore get() {
    // All three values are fetched here before the module is called. A provider that yields the
    // wrong type makes the matching cast throw ClassCastException before the module is reached.
    return providesLocationStore(module, (IKeyValueStoreManager) sharedPrefStoreProvider.get(), (EventPoster) eventBusProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesLocationStoreFactory create(SdkModule module,
      a_2 sharedPrefStoreProvider,
      a_2 eventBusProvider,
      a_2 featureFlagManagerProvider) {
    return new SdkModule_ProvidesLocationStoreFactory(module, sharedPrefStoreProvider, eventBusProvider, featureFlagManagerProvider);
  }

  public static ILocationStore providesLocationStore(SdkModule instance,
      IKeyValueStoreManager sharedPrefsStore, EventPoster eventBus,
      IFeatureFlagManager featureFlagManager) {
    ILocationStore locationStore = instance.providesLocationStore(sharedPrefsStore, eventBus, featureFlagManager);
    d_2.q(locationStore);
    return locationStore;
  }
}
