/*
 * Returns the android.os.Handler that the module supplies. Both get() and the static
 * providesMainHandler call the module's providesMainHandler and pass the result through d_2.q
 * before returning it.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import Vd.c_2;

import android.os.Handler;

public final class SdkModule_ProvidesMainHandlerFactory implements c_2 {
  private final SdkModule module;

  public SdkModule_ProvidesMainHandlerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return providesMainHandler(module);
  }

  public static SdkModule_ProvidesMainHandlerFactory create(SdkModule module) {
    return new SdkModule_ProvidesMainHandlerFactory(module);
  }

  public static Handler providesMainHandler(SdkModule instance) {
    Handler mainHandler = instance.providesMainHandler();
    d_2.q(mainHandler);
    return mainHandler;
  }
}
