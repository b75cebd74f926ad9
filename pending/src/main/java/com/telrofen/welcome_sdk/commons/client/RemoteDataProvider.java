package com.telrofen.welcome_sdk.commons.client;

import Vh.Z_2;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

/**
 * Resolves OmniApi with createPrimaryServiceDirect on the Z_2 from retrofitProvider. That method's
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

  private static OmniApi resolvePrimaryService(RetrofitServiceFactory serviceFactory, Z_2 retrofit) {
    OmniApi service = serviceFactory.createPrimaryServiceDirect(retrofit);
    B.d_2.q(service);
    return service;
  }

  @Override
  public final Object get() {
    // If retrofitProvider yields anything but a Z_2, this cast throws ClassCastException.
    return resolvePrimaryService(serviceFactory, (Z_2) retrofitProvider.get());
  }
}
