/*
 * Supplies the date helper held by SdkModule. Both get() and the static providesDateHelper end in
 * the module's providesDateHelper(), and the result goes through d_2.q before it is returned.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;

public final class SdkModule_ProvidesDateHelperFactory implements c_2 {
  private final SdkModule module;

  public SdkModule_ProvidesDateHelperFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IGeoUtilsDateHelper get() {
    // No dependencies are read, and each call goes back to the module; whether it returns a new
    // helper each time is up to SdkModule.
    return providesDateHelper(module);
  }

  public static SdkModule_ProvidesDateHelperFactory create(SdkModule module) {
    return new SdkModule_ProvidesDateHelperFactory(module);
  }

  public static IGeoUtilsDateHelper providesDateHelper(SdkModule instance) {
    IGeoUtilsDateHelper dateHelper = instance.providesDateHelper();
    d_2.q(dateHelper);
    return dateHelper;
  }
}
