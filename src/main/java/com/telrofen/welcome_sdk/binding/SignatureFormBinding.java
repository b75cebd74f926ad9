/*
 * Inflates the signature form layout and binds seven child views: two buttons, a progress bar, a
 * SignatureView drawing surface and three text views. They are bound together with the root
 * ConstraintLayout. inflate goes through inflateView, which inflates the layout without a parent
 * and passes the result to bindView. bindView checks each child in turn and either constructs the
 * binding or throws for the first missing one.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewlookup.ViewFinder;

public final class SignatureFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are public and final, so the owning screen reads the buttons, loader, signature
   * pad and texts directly, and they never change after construction.
   */
  @NonNull
  public final IncodeButton btnClear;

  @NonNull
  public final IncodeButton btnDone;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final SignatureView signature;

  @NonNull
  public final IncodeTextView tvDescription;

  @NonNull
  public final IncodeTextView tvSignHere;

  @NonNull
  public final IncodeTextView tvTitle;

  /**
   * Only bindView calls this, after every lookup succeeded. The three IncodeTextView parameters
   * sit next to each other, so swapping them compiles but labels the wrong views.
   */
  private SignatureFormBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnClear,
      @NonNull IncodeButton btnDone, @NonNull ProgressBar loader,
      @NonNull SignatureView signature, @NonNull IncodeTextView tvDescription,
      @NonNull IncodeTextView tvSignHere, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.loader = loader;
    this.signature = signature;
    this.tvDescription = tvDescription;
    this.tvSignHere = tvSignHere;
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
  public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateView(inflater);
  }

  @NonNull
  private static SignatureFormBinding inflateView(@NonNull LayoutInflater inflater) {
    // The returned root is detached from any parent. The caller must attach it, and its layout_
    // attributes apply only once it has a parent.
    View root = inflater.inflate(
        AppResources.layout.onboard_sdk_activity_signature_form, null, false);
    return bindView(root);
  }

  // Looks up every required child; the first one missing aborts with its resource name.
  @NonNull
  private static SignatureFormBinding bindView(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the ID that was
    // just tried.
    int id;
    id = AppResources.id.btnClear;
    // Each result is cast to its declared type, so a view with this ID but another class in the
    // layout throws ClassCastException, not the missing-view error.
    IncodeButton btnClear = (IncodeButton) ViewFinder.findChildView(id, rootView);
    if (btnClear != null) {
      id = AppResources.id.btnDone;
      IncodeButton btnDone = (IncodeButton) ViewFinder.findChildView(id, rootView);
      if (btnDone != null) {
        id = AppResources.id.loader;
        ProgressBar loader = (ProgressBar) ViewFinder.findChildView(id, rootView);
        if (loader != null) {
          id = AppResources.id.signature;
          SignatureView signature = (SignatureView) ViewFinder.findChildView(id, rootView);
          if (signature != null) {
            id = AppResources.id.tvDescription;
            IncodeTextView tvDescription = (IncodeTextView) ViewFinder.findChildView(id, rootView);
            if (tvDescription != null) {
              id = AppResources.id.tvSignHere;
              IncodeTextView tvSignHere = (IncodeTextView) ViewFinder.findChildView(id, rootView);
              if (tvSignHere != null) {
                id = AppResources.id.tvTitle;
                IncodeTextView tvTitle = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                if (tvTitle != null) {
                  return new SignatureFormBinding((ConstraintLayout) rootView, btnClear, btnDone,
                      loader, signature, tvDescription, tvSignHere, tvTitle);
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first five views are found but tvSignHere is absent, id equals
    // AppResources.id.tvSignHere. The message then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
