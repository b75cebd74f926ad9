package com.telrofen.welcome_sdk.commons.client;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Builds a Retrofit with createRetrofit around the OkHttpClient from clientProvider.
 * SecondaryRetrofitProvider calls createApiRetrofit instead, so the provider that is wired decides
 * which factory method runs.
 */
public final class PrimaryRetrofitProvider implements Vd.c_2 {

  private final HttpClientFactory service;

  private final ff.a_2 clientProvider;

  private PrimaryRetrofitProvider(HttpClientFactory service, ff.a_2 clientProvider) {
    this.service = service;
    this.clientProvider = clientProvider;
  }

  public static PrimaryRetrofitProvider create(HttpClientFactory service, ff.a_2 clientProvider) {
    return new PrimaryRetrofitProvider(service, clientProvider);
  }

  private static Retrofit buildRetrofit(HttpClientFactory service, OkHttpClient client) {
    Retrofit retrofit = service.createRetrofit(client);
    B.d_2.q(retrofit);
    return retrofit;
  }

  @Override
  public final Object get() {
    return buildRetrofit(service, (OkHttpClient) clientProvider.get());
  }
}
