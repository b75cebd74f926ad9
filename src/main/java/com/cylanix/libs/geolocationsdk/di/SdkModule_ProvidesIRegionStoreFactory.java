/*
 * Provides the region store, which the module builds from an EventPoster. get() fetches and casts
 * the bus, and providesIRegionStore forwards it to the module and runs the store through d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.EventPoster;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.store.IRegionStore;

import ff.a_2;

public final class SdkModule_ProvidesIRegionStoreFactory implements c_2 {
  private final SdkModule module;

  /**
   * Cast to EventPoster in get(), so a binding of another type throws ClassCastException there.
   */
  private final a_2 busProvider;

  public SdkModule_ProvidesIRegionStoreFactory(SdkModule module,
      a_2 busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IRegionStore get() {
    return providesIRegionStore(module, (EventPoster) busProvider.get());
  }

  public static SdkModule_ProvidesIRegionStoreFactory create(SdkModule module,
      a_2 busProvider) {
    return new SdkModule_ProvidesIRegionStoreFactory(module, busProvider);
  }

  public static IRegionStore providesIRegionStore(SdkModule instance, EventPoster bus) {
    IRegionStore regionStore = instance.providesIRegionStore(bus);
    d_2.q(regionStore);
    return regionStore;
  }
}
