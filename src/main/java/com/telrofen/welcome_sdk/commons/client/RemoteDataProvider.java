package com.telrofen.welcome_sdk.commons.client;

import retrofit2.Retrofit;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

/**
 * Resolves OmniApi with createPrimaryServiceDirect on the Retrofit from retrofitProvider. That method's
 * body is identical to createPrimaryService.
 */
public final class RemoteDataProvider implements Vd.c_2 {

  private final RetrofitServiceFactory serviceFactory;

  private final ff.a_2 retrofitProvider;

  private RemoteDataProvider(
      RetrofitServiceFactory serviceFactory, ff.a_2 retrofitProvider) {
    this.serviceFactory = serviceFactory;
    this.retrofitProvider = retrofitProvider;
  }

  public static RemoteDataProvider create(
      RetrofitServiceFactory serviceFactory, ff.a_2 retrofitProvider) {
    return new RemoteDataProvider(serviceFactory, retrofitProvider);
  }

  private static OmniApi resolvePrimaryService(RetrofitServiceFactory serviceFactory, Retrofit retrofit) {
    OmniApi service = serviceFactory.createPrimaryServiceDirect(retrofit);
    B.d_2.q(service);
    return service;
  }

  @Override
  public final Object get() {
    // If retrofitProvider yields anything but a Retrofit, this cast throws ClassCastException.
    return resolvePrimaryService(serviceFactory, (Retrofit) retrofitProvider.get());
  }
}
