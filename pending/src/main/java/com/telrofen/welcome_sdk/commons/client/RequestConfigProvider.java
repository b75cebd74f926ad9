package com.telrofen.welcome_sdk.commons.client;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Supplies the PublishSubject from createProgressSubject on every get(). InterceptorProvider casts its
 * dependency to this same type.
 */
public final class RequestConfigProvider implements Vd.c_2 {

  private final HttpClientFactory factory;

  private RequestConfigProvider(HttpClientFactory factory) {
    this.factory = factory;
  }

  public static RequestConfigProvider create(HttpClientFactory factory) {
    return new RequestConfigProvider(factory);
  }

  private static PublishSubject buildRequestConfig(HttpClientFactory factory) {
    PublishSubject config = factory.createProgressSubject();
    B.d_2.q(config);
    return config;
  }

  @Override
  public final Object get() {
    return buildRequestConfig(this.factory);
  }
}
