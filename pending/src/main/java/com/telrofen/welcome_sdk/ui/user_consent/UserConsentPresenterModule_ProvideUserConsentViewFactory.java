/*
 * Produces the consent screen's View on demand. get() delegates to getUserConsentView, which calls
 * the static provideUserConsentView with the stored module. That method asks the module for its
 * view and passes it to d_2.q before returning it. Nothing is cached here, so every get() asks the
 * module again, and the static counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import B.d_2;

public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Vd.c_2 {
  private static int sFactoryStateA;
  private static int sFactoryStateB = 1;
  private final UserConsentPresenterModule module;

  @Override
  public final Object get() {
    int state = sFactoryStateA + 107;
    sFactoryStateB = state % 128;
    if (state % 2 == 0) {
      getUserConsentView();
      throw null;
    }
    return getUserConsentView();
  }

  public final UserConsentContract.View getUserConsentView() {
    int state = sFactoryStateB + 69;
    sFactoryStateA = state % 128;
    int parity = state % 2;
    UserConsentPresenterModule module = this.module;
    if (parity != 0) {
      provideUserConsentView(module);
      throw null;
    }
    UserConsentContract.View view = provideUserConsentView(module);
    int next = sFactoryStateB + 19;
    sFactoryStateA = next % 128;
    if (next % 2 != 0) {
      int trap = 87 / 0;
    }
    return view;
  }

  public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule module) {
    this.module = module;
  }

  /**
   * This static entry point matches the constructor, apart from also updating sFactoryStateA.
   */
  public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule module) {
    UserConsentPresenterModule_ProvideUserConsentViewFactory factory = new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
    sFactoryStateA = (sFactoryStateB + 39) % 128;
    return factory;
  }

  public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule module) {
    sFactoryStateB = (sFactoryStateA + 27) % 128;
    // The module decides whether a new or a reused view comes back; this class only forwards it.
    UserConsentContract.View view = module.provideUserConsentView();
    d_2.q(view);
    int state = sFactoryStateB + 49;
    sFactoryStateA = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return view;
  }
}
