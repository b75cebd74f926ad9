/*
 * Each get() takes the current value from clientProvider, casts it to OkHttpClient and hands it to
 * the factory's API builder, passing the result through B.d_2.q before returning it; no result is
 * kept, so each call builds again.
 */
package com.telrofen.welcome_sdk.commons.client;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Builds a Retrofit with createApiRetrofit around the OkHttpClient from clientProvider.
 * PrimaryRetrofitProvider uses createRetrofit for the same input type.
 */
public final class SecondaryRetrofitProvider implements Vd.c_2 {

  private final HttpClientFactory factory;

  private final ff.a_2 clientProvider;

  private SecondaryRetrofitProvider(HttpClientFactory factory, ff.a_2 clientProvider) {
    this.factory = factory;
    this.clientProvider = clientProvider;
  }

  public static SecondaryRetrofitProvider create(HttpClientFactory factory, ff.a_2 clientProvider) {
    return new SecondaryRetrofitProvider(factory, clientProvider);
  }

  private static Retrofit buildApiRetrofit(HttpClientFactory factory, OkHttpClient client) {
    Retrofit retrofit = factory.createApiRetrofit(client);
    B.d_2.q(retrofit);
    return retrofit;
  }

  @Override
  public final Object get() {
    // A value of another type makes this cast throw ClassCastException, while null passes the cast
    // and reaches createApiRetrofit.
    return buildApiRetrofit(factory, (OkHttpClient) clientProvider.get());
  }
}
