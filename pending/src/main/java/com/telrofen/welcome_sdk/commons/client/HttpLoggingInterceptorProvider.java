/*
 * Supplies an HttpLoggingInterceptor from HttpClientFactory.createLoggingInterceptor, asking the
 * factory again on every get() and keeping nothing, so any reuse of one interceptor is up to the
 * factory.
 */
package com.telrofen.welcome_sdk.commons.client;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Vd.c_2 {

  private final HttpClientFactory factory;

  private HttpLoggingInterceptorProvider(HttpClientFactory factory) {
    this.factory = factory;
  }

  public static HttpLoggingInterceptorProvider create(HttpClientFactory factory) {
    return new HttpLoggingInterceptorProvider(factory);
  }

  /**
   * Hands the factory's interceptor to B.d_2.q before returning it.
   */
  private static HttpLoggingInterceptor buildInterceptor(HttpClientFactory factory) {
    HttpLoggingInterceptor interceptor = factory.createLoggingInterceptor();
    B.d_2.q(interceptor);
    return interceptor;
  }

  @Override
  public final Object get() {
    return buildInterceptor(this.factory);
  }
}
