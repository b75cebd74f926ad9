/*
 * Assembles the feature flag manager from three inputs. get() fetches an AppConfig and a DeviceID
 * from their providers, turns the state manager provider into a Ud.a_2 with b.b, and hands all
 * three to the module's providesFeatureFlagManager. The result passes through d_2.q before it is
 * returned.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.b;
import Vd.c_2;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;

import ff.a_2;

public final class SdkModule_ProvidesFeatureFlagManagerFactory implements c_2 {
  private final SdkModule module;

  private final a_2 appConfigProvider;

  private final a_2 deviceIDProvider;

  private final a_2 sdkStateManagerProvider;

  public SdkModule_ProvidesFeatureFlagManagerFactory(SdkModule module,
      a_2 appConfigProvider, a_2 deviceIDProvider,
      a_2 sdkStateManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
  }

  @Override
  public IFeatureFlagManager get() {
    // The config and the device ID are read here on every call, while the state manager provider
    // is only given to b.b. The arguments must follow the static method's AppConfig, DeviceID,
    // Ud.a_2 order.
    return providesFeatureFlagManager(module, (AppConfig) appConfigProvider.get(), (DeviceID) deviceIDProvider.get(), b.b(sdkStateManagerProvider));
  }

  public static SdkModule_ProvidesFeatureFlagManagerFactory create(SdkModule module,
      a_2 appConfigProvider, a_2 deviceIDProvider,
      a_2 sdkStateManagerProvider) {
    return new SdkModule_ProvidesFeatureFlagManagerFactory(module, appConfigProvider, deviceIDProvider, sdkStateManagerProvider);
  }

  public static IFeatureFlagManager providesFeatureFlagManager(SdkModule instance,
      AppConfig appConfig, DeviceID deviceID, Ud.a_2 sdkStateManagerLazy) {
    IFeatureFlagManager featureFlagManager = instance.providesFeatureFlagManager(appConfig, deviceID, sdkStateManagerLazy);
    d_2.q(featureFlagManager);
    return featureFlagManager;
  }
}
