/*
 * Builds a UserConsentPresenter from two ff.a_2 sources. get() calls getPresenter, which reads a
 * repository from repositoryProvider and a view from viewProvider and passes both to newInstance.
 * Each call constructs a new presenter, so no presenter is shared between requests. create and
 * newInstance are static entry points for callers that hold either the sources or the finished
 * dependencies.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class UserConsentPresenter_Factory implements Vd.c_2 {
  private static int sFactoryStateA = 1;
  private static int sFactoryStateB;
  private final ff.a_2 repositoryProvider;
  private final ff.a_2 viewProvider;

  @Override
  public final Object get() {
    int state = sFactoryStateB + 27;
    sFactoryStateA = state % 128;
    if (state % 2 == 0) {
      getPresenter();
      throw null;
    }
    return getPresenter();
  }

  public final UserConsentPresenter getPresenter() {
    int state = sFactoryStateA + 87;
    sFactoryStateB = state % 128;
    if (state % 2 != 0) {
      newInstance((IncodeWelcomeRepository) this.repositoryProvider.get(), (UserConsentContract.View) this.viewProvider.get());
      throw null;
    }
    // The repository is fetched before the view, and either cast throws ClassCastException if its
    // source yields another type.
    UserConsentPresenter presenter = newInstance((IncodeWelcomeRepository) this.repositoryProvider.get(),
        (UserConsentContract.View) this.viewProvider.get());
    sFactoryStateB = (sFactoryStateA + 27) % 128;
    return presenter;
  }

  public UserConsentPresenter_Factory(ff.a_2 repositoryProvider, ff.a_2 viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static UserConsentPresenter_Factory create(ff.a_2 repositoryProvider, ff.a_2 viewProvider) {
    UserConsentPresenter_Factory factory = new UserConsentPresenter_Factory(repositoryProvider, viewProvider);
    int state = sFactoryStateB + 45;
    sFactoryStateA = state % 128;
    if (state % 2 == 0) {
      int trap = 37 / 0;
    }
    return factory;
  }

  public static UserConsentPresenter newInstance(IncodeWelcomeRepository repository, UserConsentContract.View view) {
    // Unlike getPresenter, this path takes both dependencies from the caller, so neither ff.a_2
    // source is consulted.
    UserConsentPresenter presenter = new UserConsentPresenter(repository, view);
    int state = sFactoryStateB + 121;
    sFactoryStateA = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return presenter;
  }
}
