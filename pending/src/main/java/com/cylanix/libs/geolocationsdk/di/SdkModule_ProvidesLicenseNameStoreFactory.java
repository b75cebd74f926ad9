/*
 * Supplies the license name store straight from SdkModule with no inputs. get() defers to the
 * static providesLicenseNameStore, which calls the module and runs the store through d_2.q before
 * returning it.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;

public final class SdkModule_ProvidesLicenseNameStoreFactory implements c_2 {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseNameStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseNameStore get() {
    // Each call reaches the module again.
    return providesLicenseNameStore(module);
  }

  public static SdkModule_ProvidesLicenseNameStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseNameStoreFactory(module);
  }

  public static ILicenseNameStore providesLicenseNameStore(SdkModule instance) {
    ILicenseNameStore licenseNameStore = instance.providesLicenseNameStore();
    d_2.q(licenseNameStore);
    return licenseNameStore;
  }
}
