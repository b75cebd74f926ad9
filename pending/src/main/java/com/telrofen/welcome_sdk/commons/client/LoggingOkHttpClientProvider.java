/*
 * Builds an OkHttpClient with HttpClientFactory.buildClient from seven parts, each pulled from its
 * own ff.a_2 provider: progress, request, logging, header and user-agent interceptors, a TLS
 * config and an error interceptor. Each get() fetches all seven anew, casts them and hands them to
 * the factory. Nothing is cached here, so whether interceptors are shared depends on those
 * providers. OkHttpClientProvider takes the same seven inputs but calls buildPlainClient instead,
 * so the provider that is wired decides which factory method runs.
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

public final class LoggingOkHttpClientProvider implements Vd.c_2 {

  private final HttpClientFactory factory;

  /**
   * All seven providers share the type ff.a_2, so the compiler cannot catch two of them swapped; a
   * mismatch shows up only as a ClassCastException in get().
   */
  private final ff.a_2 progressInterceptorProvider;

  private final ff.a_2 requestInterceptorProvider;

  private final ff.a_2 loggingInterceptorProvider;

  private final ff.a_2 headerInterceptorProvider;

  private final ff.a_2 userAgentInterceptorProvider;

  private final ff.a_2 tlsConfigProvider;

  private final ff.a_2 errorInterceptorProvider;

  private LoggingOkHttpClientProvider(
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
   * Arguments must follow the order of the constructor and of buildClient: progress, request,
   * logging, header, user agent, TLS config, error.
   */
  public static LoggingOkHttpClientProvider create(
      HttpClientFactory factory,
      ff.a_2 progressInterceptorProvider,
      ff.a_2 requestInterceptorProvider,
      ff.a_2 loggingInterceptorProvider,
      ff.a_2 headerInterceptorProvider,
      ff.a_2 userAgentInterceptorProvider,
      ff.a_2 tlsConfigProvider,
      ff.a_2 errorInterceptorProvider) {
    return new LoggingOkHttpClientProvider(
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
   * The client from the factory goes through B.d_2.q before it is returned.
   */
  private static OkHttpClient buildClient(HttpClientFactory factory, ProgressInterceptor progressInterceptor, RequestInterceptor requestInterceptor, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, UserAgentInterceptor userAgentInterceptor, IncodeWelcome.TlsConfig tlsConfig, ErrorInterceptor errorInterceptor) {
    OkHttpClient client = factory.buildClient(progressInterceptor, requestInterceptor, loggingInterceptor, headerInterceptor, userAgentInterceptor, tlsConfig, errorInterceptor);
    B.d_2.q(client);
    return client;
  }

  /**
   * Providers are queried in argument order, so a failing cast stops later providers from being
   * asked and the factory from being called; a null from any provider passes its cast.
   */
  @Override
  public final Object get() {
    return buildClient(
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
