package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.commons.httpinterceptors.ProgressInterceptor;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Builds a ProgressInterceptor through the factory. The PublishSubject it wraps is fetched from
 * dataProvider on every get() and is never stored here.
 */
public final class InterceptorProvider implements Vd.c_2 {

  private final HttpClientFactory service;

  private final ff.a_2 dataProvider;

  private InterceptorProvider(HttpClientFactory service, ff.a_2 dataProvider) {
    this.service = service;
    this.dataProvider = dataProvider;
  }

  public static InterceptorProvider create(HttpClientFactory service, ff.a_2 dataProvider) {
    return new InterceptorProvider(service, dataProvider);
  }

  private static ProgressInterceptor buildProgressInterceptor(HttpClientFactory service, PublishSubject controller) {
    ProgressInterceptor interceptor = service.createProgressInterceptor(controller);
    B.d_2.q(interceptor);
    return interceptor;
  }

  @Override
  public final Object get() {
    // If dataProvider yields another type, this cast throws ClassCastException. A null passes the
    // cast and reaches the factory.
    return buildProgressInterceptor(service, (PublishSubject) dataProvider.get());
  }
}
