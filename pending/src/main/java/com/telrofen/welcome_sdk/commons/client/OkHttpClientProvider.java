/*
 * Assembles an OkHttpClient through HttpClientFactory.buildPlainClient, feeding it the same seven
 * inputs LoggingOkHttpClientProvider uses: progress, request, logging, header and user-agent
 * interceptors, a TLS config and an error interceptor. Every get() pulls each input from its
 * ff.a_2 provider, casts it to the expected type and passes it on. The class keeps no state
 * besides the injected factory and providers. The only difference from LoggingOkHttpClientProvider
 * is the factory method called, buildPlainClient rather than buildClient.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.RequestInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Vd.c_2 {

  private final HttpClientFactory factory;

  /**
   * Each provider is typed only as ff.a_2, and the expected type is fixed by the matching cast in
   * get(), so a provider wired into the wrong slot fails there at runtime, not at compile time.
   */
  private final ff.a_2 progressInterceptorProvider;

  private final ff.a_2 requestInterceptorProvider;

  private final ff.a_2 loggingInterceptorProvider;

  private final ff.a_2 headerInterceptorProvider;

  private final ff.a_2 userAgentInterceptorProvider;

  private final ff.a_2 tlsConfigProvider;

  private final ff.a_2 errorInterceptorProvider;

  private OkHttpClientProvider(
      HttpClientFactory factory,
      ff.a_2 progressInterceptorProvider,
      ff.a_2 requestInterceptorProvider,
      ff.a_2 loggingInterceptorProvider,
      ff.a_2 headerInterceptorProvider,
      ff.a_2 userAgentInterceptorProvider,
      ff.a_2 tlsConfigProvider,
      ff.a_2 errorInterceptorProvider) {
    this.factory = factory;
    this.progressInterceptorProvider = progressInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.tlsConfigProvider = tlsConfigProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Keep the argument order in step with the constructor, since neighbouring parameters share a
   * type and a swap compiles silently.
   */
  public static OkHttpClientProvider create(
      HttpClientFactory factory,
      ff.a_2 progressInterceptorProvider,
      ff.a_2 requestInterceptorProvider,
      ff.a_2 loggingInterceptorProvider,
      ff.a_2 headerInterceptorProvider,
      ff.a_2 userAgentInterceptorProvider,
      ff.a_2 tlsConfigProvider,
      ff.a_2 errorInterceptorProvider) {
    return new OkHttpClientProvider(
        factory,
        progressInterceptorProvider,
        requestInterceptorProvider,
        loggingInterceptorProvider,
        headerInterceptorProvider,
        userAgentInterceptorProvider,
        tlsConfigProvider,
        errorInterceptorProvider);
  }

  /**
   * Passes the factory's client through B.d_2.q before returning it.
   */
  private static OkHttpClient createClient(HttpClientFactory factory, ProgressInterceptor progressInterceptor, RequestInterceptor requestInterceptor, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, UserAgentInterceptor userAgentInterceptor, IncodeWelcome.TlsConfig tlsConfig, ErrorInterceptor errorInterceptor) {
    OkHttpClient client = factory.buildPlainClient(progressInterceptor, requestInterceptor, loggingInterceptor, headerInterceptor, userAgentInterceptor, tlsConfig, errorInterceptor);
    B.d_2.q(client);
    return client;
  }

  /**
   * The seven get() calls run left to right; if one throws or its cast fails, later providers are
   * not asked. A null passes any of these casts.
   */
  @Override
  public final Object get() {
    return createClient(
        factory,
        (ProgressInterceptor) progressInterceptorProvider.get(),
        (RequestInterceptor) requestInterceptorProvider.get(),
        (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
        (HeaderInterceptor) headerInterceptorProvider.get(),
        (UserAgentInterceptor) userAgentInterceptorProvider.get(),
        (IncodeWelcome.TlsConfig) tlsConfigProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get());
  }
}
