/*
 * Inflates the antifraud screen's layout and pairs its root ConstraintLayout with a progress bar
 * and a title text view found inside it. The public inflate passes the inflater on to inflateView,
 * which inflates the layout without a parent and hands the new view to bindView. bindView checks
 * both children and either builds the binding or throws.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewlookup.ViewFinder;

public final class AntifraudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private ProgressBar loader;

  @NonNull
  private IncodeTextView tvTitle;

  private AntifraudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.loader = loader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static AntifraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateView(inflater);
  }

  @NonNull
  private static AntifraudBinding inflateView(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view, so the caller must attach
    // getRoot itself, and the root's layout_ attributes take effect only once it has a parent.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_antifraud, null, false);
    return bindView(root);
  }

  // Looks up every required child; the first one missing aborts with its resource name.
  @NonNull
  private static AntifraudBinding bindView(@NonNull View rootView) {
    int id;
    id = AppResources.id.loader;
    ProgressBar loader = (ProgressBar) ViewFinder.findChildView(id, rootView);
    if (loader != null) {
      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewFinder.findChildView(id, rootView);
      if (tvTitle != null) {
        return new AntifraudBinding((ConstraintLayout) rootView, loader, tvTitle);
      }
    }
    // id still holds the lookup that failed, so this names loader or tvTitle, whichever returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
  }
}
