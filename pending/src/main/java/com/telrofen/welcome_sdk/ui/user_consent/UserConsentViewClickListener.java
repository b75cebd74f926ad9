/*
 * Routes view taps to UserConsentActivity's static handlers: type 0 means accept, and any other
 * type means decline.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import android.view.View;

public final class UserConsentViewClickListener implements View.OnClickListener {
  public final UserConsentActivity activity;
  public final int type;

  public UserConsentViewClickListener(UserConsentActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int type = this.type;
    UserConsentActivity activity = this.activity;
    // The activity field keeps the activity referenced for as long as a view holds this listener.
    switch (type) {
    case 0:
      UserConsentActivity.handleViewAccept(activity, view);
      return;
    default:
      UserConsentActivity.handleViewDecline(activity, view);
    }
  }
}
