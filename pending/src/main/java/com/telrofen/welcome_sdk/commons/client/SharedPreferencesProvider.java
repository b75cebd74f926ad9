/*
 * Supplies SharedPreferences from CoreConfigReader.getPreferences for the Application that
 * applicationProvider yields, fetching both afresh on each get().
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements Vd.c_2 {

  private final CoreConfigReader provider;

  private final ff.a_2 applicationProvider;

  private SharedPreferencesProvider(CoreConfigReader provider, ff.a_2 applicationProvider) {
    this.provider = provider;
    this.applicationProvider = applicationProvider;
  }

  public static SharedPreferencesProvider create(
      CoreConfigReader provider, ff.a_2 applicationProvider) {
    return new SharedPreferencesProvider(provider, applicationProvider);
  }

  /**
   * The preferences go through B.d_2.q before they are returned.
   */
  private static SharedPreferences readPreferences(CoreConfigReader provider, Application application) {
    SharedPreferences preferences = provider.getPreferences(application);
    B.d_2.q(preferences);
    return preferences;
  }

  /**
   * A value from applicationProvider that is not an Application throws ClassCastException here,
   * before getPreferences is called.
   */
  @Override
  public final Object get() {
    return readPreferences(provider, (Application) applicationProvider.get());
  }
}
