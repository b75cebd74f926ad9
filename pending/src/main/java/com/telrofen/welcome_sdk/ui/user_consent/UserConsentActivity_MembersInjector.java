/*
 * Supplies a UserConsentActivity with its presenter. create wraps an ff.a_2 source in an injector,
 * and injectMembers casts the instance and pulls a UserConsentPresenter from that source. It then
 * hands the presenter to injectPresenter, which writes the activity's presenter field. Each method
 * also rewrites the two static counters, which every injector instance shares.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;

public final class UserConsentActivity_MembersInjector implements MembersInjector {
  private static int sInjectorStateA = 1;
  private static int sInjectorStateB;
  private final ff.a_2 presenterProvider;

  @Override
  public final void injectMembers(Object instance) {
    int state = sInjectorStateA + 13;
    sInjectorStateB = state % 128;
    int parity = state % 2;
    // The cast throws ClassCastException when the instance is not a UserConsentActivity.
    injectMembers((UserConsentActivity) instance);
    if (parity != 0) {
      throw null;
    }
    sInjectorStateA = (sInjectorStateB + 75) % 128;
  }

  public final void injectMembers(UserConsentActivity activity) {
    sInjectorStateB = (sInjectorStateA + 89) % 128;
    // Each injection calls get() again, and the cast fails if the source yields anything other
    // than a UserConsentPresenter.
    injectPresenter(activity, (UserConsentPresenter) this.presenterProvider.get());
    int state = sInjectorStateA + 57;
    sInjectorStateB = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
  }

  public UserConsentActivity_MembersInjector(ff.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(ff.a_2 presenterProvider) {
    UserConsentActivity_MembersInjector injector = new UserConsentActivity_MembersInjector(presenterProvider);
    int state = sInjectorStateA + 75;
    sInjectorStateB = state % 128;
    if (state % 2 != 0) {
      int trap = 18 / 0;
    }
    return injector;
  }

  public static void injectPresenter(UserConsentActivity activity, UserConsentPresenter presenter) {
    int state = sInjectorStateA + 19;
    sInjectorStateB = state % 128;
    if (state % 2 != 0) {
      activity.presenter = presenter;
      throw null;
    }
    // This is a plain field write, so presenter has to be visible within this package.
    activity.presenter = presenter;
  }
}
