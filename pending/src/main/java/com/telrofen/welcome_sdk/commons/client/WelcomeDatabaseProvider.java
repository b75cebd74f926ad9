/*
 * Supplies a WelcomeDatabase from CoreConfigReader.getDatabase for the Application that
 * applicationProvider yields; each get() asks again and stores nothing, so reuse of one database
 * depends on getDatabase.
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

public final class WelcomeDatabaseProvider implements Vd.c_2 {

  private final CoreConfigReader provider;

  private final ff.a_2 applicationProvider;

  private WelcomeDatabaseProvider(CoreConfigReader provider, ff.a_2 applicationProvider) {
    this.provider = provider;
    this.applicationProvider = applicationProvider;
  }

  public static WelcomeDatabaseProvider create(
      CoreConfigReader provider, ff.a_2 applicationProvider) {
    return new WelcomeDatabaseProvider(provider, applicationProvider);
  }

  private static WelcomeDatabase buildDatabase(CoreConfigReader provider, Application application) {
    WelcomeDatabase database = provider.getDatabase(application);
    B.d_2.q(database);
    return database;
  }

  /**
   * The cast to Application throws ClassCastException before getDatabase runs if the provider
   * yields another type.
   */
  @Override
  public final Object get() {
    return buildDatabase(provider, (Application) applicationProvider.get());
  }
}
