/*
 * Builds the device-ID attribute provider from an AppConfig. get() reads the config from the
 * stored provider and casts it, then hands the module and the config to the static
 * providesDeviceIDAttributeProvider. That method calls the module and passes the result through
 * d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;

import ff.a_2;

public final class SdkModule_ProvidesDeviceIDAttributeProviderFactory implements c_2 {
  private final SdkModule module;

  private final a_2 appConfigProvider;

  public SdkModule_ProvidesDeviceIDAttributeProviderFactory(SdkModule module,
      a_2 appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    // The config is fetched anew on every get(), and the cast throws ClassCastException if the
    // config provider yields something that is not an AppConfig.
    return providesDeviceIDAttributeProvider(module, (AppConfig) appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDAttributeProviderFactory create(SdkModule module,
      a_2 appConfigProvider) {
    return new SdkModule_ProvidesDeviceIDAttributeProviderFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesDeviceIDAttributeProvider(SdkModule instance,
      AppConfig appConfig) {
    IAttributeProvider attributeProvider = instance.providesDeviceIDAttributeProvider(appConfig);
    d_2.q(attributeProvider);
    return attributeProvider;
  }
}
