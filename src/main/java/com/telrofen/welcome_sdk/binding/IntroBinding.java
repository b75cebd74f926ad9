/*
 * Inflates the intro screen and keeps typed references to its continue button, data-protection
 * view, module list and title. inflate calls inflateLayout, which inflates the layout without a
 * parent and passes the root to bind. bind checks the four children in a fixed order and returns a
 * new instance only if every one resolves. btnContinue and rvIntroModulesItems are public for
 * callers; dataProtectedView and tvTitle are private, so only this class can reach them.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private DataProtectedView dataProtectedView;

  @NonNull
  public final RecyclerView rvIntroModulesItems;

  @NonNull
  private IncodeTextView tvTitle;

  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnContinue,
      @NonNull DataProtectedView dataProtectedView,
      @NonNull RecyclerView rvIntroModulesItems, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dataProtectedView = dataProtectedView;
    this.rvIntroModulesItems = rvIntroModulesItems;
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
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static IntroBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Example: if btnContinue and dataProtectedView resolve but rvIntroModulesItems does not, the
    // break leaves id set to rvIntroModulesItems's id. tvTitle is never checked, and the exception
    // names rvIntroModulesItems. Changing the order of the checks changes which view is reported
    // when several are absent.
    missingId: {
      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.dataProtectedView;
      DataProtectedView dataProtectedView = (DataProtectedView) E4.e_2.q(id, rootView);
      if (dataProtectedView == null) {
        break missingId;
      }

      id = AppResources.id.rvIntroModulesItems;
      RecyclerView rvIntroModulesItems = (RecyclerView) E4.e_2.q(id, rootView);
      if (rvIntroModulesItems == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a ConstraintLayout, and it throws
      // ClassCastException otherwise. The arguments must follow the constructor's parameter order.
      return new IntroBinding((ConstraintLayout) rootView, btnContinue, dataProtectedView,
          rvIntroModulesItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static IntroBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated tree is detached, and the caller has to
    // attach getRoot() to show it.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_intro, null, false);
    return bind(root);
  }
}
