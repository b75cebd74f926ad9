/*
 * Inflates the ID-type chooser screen and keeps typed references to its two buttons and its title.
 * The public static inflate is the only way in: it calls inflateLayout, which inflates the layout
 * with no parent and passes the tree to bind. bind checks each child by resource id and then
 * builds the instance, or throws if a child is absent. Callers attach getRoot() themselves and
 * wire up btnId and btnPassport directly.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class IdTypeChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnId;

  @NonNull
  public final IncodeButton btnPassport;

  @NonNull
  private IncodeTextView tvTitle;

  private IdTypeChooserBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnId,
      @NonNull IncodeButton btnPassport, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnId = btnId;
    this.btnPassport = btnPassport;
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
  public static IdTypeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static IdTypeChooserBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump straight to the error path after it, and id
    // still holds the id that was tried last, so that id is named in the exception.
    missingId: {
      // The field is called btnId, but the resource it comes from is named btnID, and a failure
      // message shows the resource name.
      id = AppResources.id.btnID;
      IncodeButton btnId = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnId == null) {
        break missingId;
      }

      id = AppResources.id.btnPassport;
      IncodeButton btnPassport = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnPassport == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new IdTypeChooserBinding((ConstraintLayout) rootView, btnId, btnPassport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static IdTypeChooserBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must place
    // getRoot() in a window or container.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_idtype_chooser, null, false);
    return bind(root);
  }
}
