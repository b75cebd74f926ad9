/*
 * Creates the device connectivity manager from a TaggedEventBus and an AppConfig. get() reads both
 * from their providers on each call, casts them, and hands them with the module to the static
 * providesDeviceConnectivityManager, which delegates to the module and passes the result through
 * d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.TaggedEventBus;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;

import ff.a_2;

public final class SdkModule_ProvidesDeviceConnectivityManagerFactory implements c_2 {
  private final SdkModule module;

  /**
   * Must yield a TaggedEventBus, or the cast in get() throws. Several other factories here take an
   * EventPoster for their bus, so this binding needs the tagged type.
   */
  private final a_2 busProvider;

  private final a_2 appConfigProvider;

  public SdkModule_ProvidesDeviceConnectivityManagerFactory(SdkModule module,
      a_2 busProvider, a_2 appConfigProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IDeviceConnectivityManager get() {
    return providesDeviceConnectivityManager(module, (TaggedEventBus) busProvider.get(), (AppConfig) appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceConnectivityManagerFactory create(SdkModule module,
      a_2 busProvider, a_2 appConfigProvider) {
    return new SdkModule_ProvidesDeviceConnectivityManagerFactory(module, busProvider, appConfigProvider);
  }

  public static IDeviceConnectivityManager providesDeviceConnectivityManager(SdkModule instance,
      TaggedEventBus bus, AppConfig appConfig) {
    IDeviceConnectivityManager connectivityManager = instance.providesDeviceConnectivityManager(bus, appConfig);
    d_2.q(connectivityManager);
    return connectivityManager;
  }
}
