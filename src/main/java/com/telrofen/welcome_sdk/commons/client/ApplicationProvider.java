/*
 * Supplies the Application from SessionDeleter.getApplication, passed through B.d_2.q; it needs no
 * ff.a_2 input and yields the type SharedPreferencesProvider and WelcomeDatabaseProvider cast to.
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;

public final class ApplicationProvider implements Vd.c_2 {

  private final SessionDeleter context;

  private ApplicationProvider(SessionDeleter context) {
    this.context = context;
  }

  public static ApplicationProvider create(SessionDeleter context) {
    return new ApplicationProvider(context);
  }

  private static Application provideApplication(SessionDeleter context) {
    Application application = context.getApplication();
    B.d_2.q(application);
    return application;
  }

  @Override
  public final Object get() {
    return provideApplication(context);
  }
}
