/*
 * Resolves SecondaryApi from the Retrofit that retrofitProvider yields, using
 * RetrofitServiceFactory.createSecondaryService; each get() fetches the Retrofit again and calls
 * create again, caching nothing.
 */
package com.telrofen.welcome_sdk.commons.client;

import retrofit2.Retrofit;

import com.telrofen.welcome_sdk.data.remote.api.SecondaryApi;

public final class SecondaryServiceProvider implements Vd.c_2 {

  private final RetrofitServiceFactory serviceFactory;

  private final ff.a_2 retrofitProvider;

  private SecondaryServiceProvider(
      RetrofitServiceFactory serviceFactory, ff.a_2 retrofitProvider) {
    this.serviceFactory = serviceFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static SecondaryServiceProvider create(
      RetrofitServiceFactory serviceFactory, ff.a_2 retrofitProvider) {
    return new SecondaryServiceProvider(serviceFactory, retrofitProvider);
  }

  /**
   * Uses createSecondaryService where RemoteDataProvider uses a Direct variant; since
   * createSecondaryServiceDirect has the same body, either would give the same service. The result
   * passes through B.d_2.q before it is returned.
   */
  private static SecondaryApi resolveSecondaryService(RetrofitServiceFactory serviceFactory, Retrofit retrofit) {
    SecondaryApi service = serviceFactory.createSecondaryService(retrofit);
    B.d_2.q(service);
    return service;
  }

  @Override
  public final Object get() {
    // If retrofitProvider yields anything but a Retrofit, this cast throws ClassCastException.
    return resolveSecondaryService(serviceFactory, (Retrofit) retrofitProvider.get());
  }
}
