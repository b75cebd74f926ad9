/*
 * Inflates the name-entry screen and keeps typed references to its continue button, name field,
 * separator and title. inflate goes through inflateLayout, which inflates without a parent, and
 * then through bind, which checks each child in turn and either builds the instance or throws
 * naming the first absent id. Callers use btnContinue and etName; separator and tvTitle are
 * private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class NameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeEditText etName;

  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView tvTitle;

  private NameBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnContinue,
      @NonNull IncodeEditText etName, @NonNull View separator, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etName = etName;
    this.separator = separator;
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
  public static NameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static NameBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the error path, and id then holds the resource id of the
    // view that failed. Example: a missing etName means separator and tvTitle are never checked.
    missingId: {
      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.etName;
      IncodeEditText etName = (IncodeEditText) E4.e_2.q(id, rootView);
      if (etName == null) {
        break missingId;
      }

      id = AppResources.id.separator;
      // separator has no cast because it is stored as a plain View, so a view of any type with
      // this id passes.
      View separator = E4.e_2.q(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root element type
      // throws ClassCastException.
      return new NameBinding((ConstraintLayout) rootView, btnContinue, etName, separator, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static NameBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, with no parent and no attach, so showing it is left to the
    // caller.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_name, null, false);
    return bind(root);
  }
}
