/*
 * Produces the geolocation API network client from an EventPoster and a RetrofitWrapper. get()
 * pulls one value from each stored provider, casts them, and calls the static
 * providesGeolocationApiNetworkClient, which forwards to the module and runs the client through
 * d_2.q.
 */
package com.cylanix.libs.geolocationsdk.di;

import B.d_2;

import app.eventbus.EventPoster;

import Vd.c_2;

import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;

import ff.a_2;

public final class SdkModule_ProvidesGeolocationApiNetworkClientFactory implements c_2 {
  private final SdkModule module;

  /**
   * Must yield an EventPoster. get() casts its value to that type, so a mismatched binding fails
   * at call time with ClassCastException.
   */
  private final a_2 eventBusProvider;

  /**
   * Read after the event bus provider in get(), which matches the parameter order of the module
   * method.
   */
  private final a_2 retrofitProvider;

  public SdkModule_ProvidesGeolocationApiNetworkClientFactory(SdkModule module,
      a_2 eventBusProvider, a_2 retrofitProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGeolocationApiNetworkClient get() {
    return providesGeolocationApiNetworkClient(module, (EventPoster) eventBusProvider.get(), (RetrofitWrapper) retrofitProvider.get());
  }

  public static SdkModule_ProvidesGeolocationApiNetworkClientFactory create(SdkModule module,
      a_2 eventBusProvider, a_2 retrofitProvider) {
    return new SdkModule_ProvidesGeolocationApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  public static IGeolocationApiNetworkClient providesGeolocationApiNetworkClient(SdkModule instance,
      EventPoster eventBus, RetrofitWrapper retrofitWrapper) {
    IGeolocationApiNetworkClient networkClient = instance.providesGeolocationApiNetworkClient(eventBus, retrofitWrapper);
    d_2.q(networkClient);
    return networkClient;
  }
}
