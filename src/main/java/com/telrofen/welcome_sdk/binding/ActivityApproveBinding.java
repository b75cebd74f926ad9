/*
 * Holds typed references to the children of onboard_sdk_activity_approve; inflate creates the tree
 * and bind fills them in. bind checks four children by id in order, reuses the root itself as
 * rootContainer, then checks tvMessage, and throws a NullPointerException naming the first id
 * whose view is absent. Outside code reaches the root only as a View through getRoot, because the
 * ConstraintLayout-typed accessor is private here.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class ActivityApproveBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnTryAgain;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivStateContainer;

  /**
   * Not looked up by id: bind sets it to the root view itself, so rootContainer and rootView
   * always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final IncodeTextView tvMessage;

  private ActivityApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnTryAgain, @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull ImageView ivState,
      @NonNull RoundedCornersFixedWidthSquareImage ivStateContainer,
      @NonNull ConstraintLayout rootContainer, @NonNull IncodeTextView tvMessage) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivSelfie = ivSelfie;
    this.ivState = ivState;
    this.ivStateContainer = ivStateContainer;
    this.rootContainer = rootContainer;
    this.tvMessage = tvMessage;
  }

  /**
   * Private in this class, unlike getRootLayout in the other bindings here.
   */
  @NonNull
  private ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  // Looks up every required child view and throws if one is missing.
  @NonNull
  private static ActivityApproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btnTryAgain;
      IncodeButton btnTryAgain = (IncodeButton) e_2.q(id, rootView);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = AppResources.id.ivSelfie;
      // The cast throws ClassCastException if the found view is of another type; that case does
      // not become the missing-view error.
      RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) e_2.q(id, rootView);
      if (ivSelfie == null) {
        break missingId;
      }

      id = AppResources.id.ivState;
      ImageView ivState = (ImageView) e_2.q(id, rootView);
      if (ivState == null) {
        break missingId;
      }

      id = AppResources.id.ivStateContainer;
      RoundedCornersFixedWidthSquareImage ivStateContainer = (RoundedCornersFixedWidthSquareImage) e_2.q(id, rootView);
      if (ivStateContainer == null) {
        break missingId;
      }

      // Needs no null check because rootView is the method's own non-null argument; the cast
      // assumes the layout's top element is a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = AppResources.id.tvMessage;
      IncodeTextView tvMessage = (IncodeTextView) e_2.q(id, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityApproveBinding((ConstraintLayout) rootView, btnTryAgain, ivSelfie, ivState,
          ivStateContainer, rootContainer, tvMessage);
    }
    // Reached only by a break. For example, if ivState is absent, id still holds
    // AppResources.id.ivState and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater);
  }

  @NonNull
  private static ActivityApproveBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own detached
    // root, and its XML layout_ params are dropped.
    View rootView = inflater.inflate(AppResources.layout.onboard_sdk_activity_approve, null, false);
    return bind(rootView);
  }
}
