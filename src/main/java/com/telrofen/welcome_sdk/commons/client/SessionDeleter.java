package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;

/**
 * The SDK component's session module: it holds the host's Application, which the component hands
 * to every provider that needs it (ApplicationProvider). The caller passes it to
 * DaggerAppComponent's builder (sessionModule); the component never makes one itself.
 */
public final class SessionDeleter {

  private final Application application;

  public SessionDeleter(Application application) {
    this.application = application;
  }

  public Application getApplication() {
    return application;
  }
}
