/*
 * Hands out the nullable IncodeWelcome.TlsConfig from HttpClientFactory.getConfig on each get(),
 * with no caching.
 */
package com.telrofen.welcome_sdk.commons.client;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

public final class ListenerProvider implements Vd.c_2 {

  private final HttpClientFactory factory;

  private ListenerProvider(HttpClientFactory factory) {
    this.factory = factory;
  }

  public static ListenerProvider create(HttpClientFactory factory) {
    return new ListenerProvider(factory);
  }

  /**
   * Unlike the sibling providers, this result skips B.d_2.q, so a null from getConfig reaches the
   * caller of get().
   */
  private static @Nullable
  IncodeWelcome.TlsConfig provideListener(HttpClientFactory factory) {
    return factory.getConfig();
  }

  @Override
  @Nullable
  public final Object get() {
    return provideListener(factory);
  }
}
