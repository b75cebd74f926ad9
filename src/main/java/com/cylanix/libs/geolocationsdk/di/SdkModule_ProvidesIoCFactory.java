/*
 * Hands out the module's CoreIoC instance with no inputs. Both get() and the static providesIoC
 * end in the module call, and the result passes through d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import ioc.CoreIoC;

public final class SdkModule_ProvidesIoCFactory implements c_2 {
  private final SdkModule module;

  public SdkModule_ProvidesIoCFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CoreIoC get() {
    return providesIoC(module);
  }

  public static SdkModule_ProvidesIoCFactory create(SdkModule module) {
    return new SdkModule_ProvidesIoCFactory(module);
  }

  public static CoreIoC providesIoC(SdkModule instance) {
    CoreIoC ioc = instance.providesIoC();
    d_2.q(ioc);
    return ioc;
  }
}
