/*
 * Turns an attribute provider into a DeviceID. get() fetches the IAttributeProvider from the
 * stored provider and passes it to the module's providesDeviceID, and the result runs through
 * d_2.q before it is returned.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;

import ff.a_2;

public final class SdkModule_ProvidesDeviceIDFactory implements c_2 {
  private final SdkModule module;

  /**
   * Its value is cast to IAttributeProvider in get(), so this binding must yield an attribute
   * provider rather than a DeviceID.
   */
  private final a_2 deviceIDProvider;

  public SdkModule_ProvidesDeviceIDFactory(SdkModule module,
      a_2 deviceIDProvider) {
    this.module = module;
    this.deviceIDProvider = deviceIDProvider;
  }

  @Override
  public DeviceID get() {
    return providesDeviceID(module, (IAttributeProvider) deviceIDProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDFactory create(SdkModule module,
      a_2 deviceIDProvider) {
    return new SdkModule_ProvidesDeviceIDFactory(module, deviceIDProvider);
  }

  public static DeviceID providesDeviceID(SdkModule instance,
      IAttributeProvider deviceIDProvider) {
    DeviceID deviceID = instance.providesDeviceID(deviceIDProvider);
    d_2.q(deviceID);
    return deviceID;
  }
}
