/*
 * Dispatches dialog button clicks to UserConsentActivity's static handlers, choosing accept or
 * decline by the type fixed at construction.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import android.content.DialogInterface;

public final class UserConsentDialogClickListener implements DialogInterface.OnClickListener {
  public final UserConsentActivity activity;
  public final int type;

  public UserConsentDialogClickListener(UserConsentActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int type = this.type;
    UserConsentActivity activity = this.activity;
    // Only 0 selects accept; every other type value, negatives included, goes to decline.
    switch (type) {
    case 0:
      UserConsentActivity.handleDialogAccept(activity, dialog, which);
      return;
    default:
      UserConsentActivity.handleDialogDecline(activity, dialog, which);
    }
  }
}
