/*
 * Inflates the screen shown after referral to an executive and keeps typed references to its
 * fifteen children: the front and back ID status rows, the ID previews, the total-failure icons
 * and texts, the header, and the upload-failed texts. inflate calls inflateLayout, which inflates
 * with no parent and passes the root to bind. bind checks every child in declaration order and
 * throws, naming the first missing resource, before any instance exists. The public fields are
 * what callers fill in with previews and status. ivTitleIcon, layoutHeader, layoutTitleContainer
 * and the two upload-failed texts are private, so only this class can reach them.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class ReferredToExecutiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backIdStatusContainer and frontIdStatusContainer are both LinearLayout, paired with matching
   * ImageView icons and IncodeTextView labels for each side, so front and back views must not be
   * mixed up when editing.
   */
  @NonNull
  public final LinearLayout backIdStatusContainer;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final LinearLayout frontIdStatusContainer;

  @NonNull
  private ImageView ivTitleIcon;

  @NonNull
  private LinearLayout layoutHeader;

  @NonNull
  private LinearLayout layoutTitleContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewIdBack;

  @NonNull
  public final ImageView previewIdFront;

  @NonNull
  public final ImageView totalFailureBackIdStatusIcon;

  @NonNull
  public final ImageView totalFailureFrontIdStatusIcon;

  @NonNull
  public final IncodeTextView tvTotalFailureBackIdStatus;

  @NonNull
  public final IncodeTextView tvTotalFailureFrontIdStatus;

  @NonNull
  private IncodeTextView txtUploadFailedDesc;

  @NonNull
  private IncodeTextView txtUploadFailedSubtitle;

  /**
   * Many parameters share a type: six ImageView-typed values when previews and icons are counted,
   * four IncodeTextView and three LinearLayout. A reordering here or in the call in bind therefore
   * still compiles but silently binds the wrong views, so the order must match the single call
   * site exactly.
   */
  private ReferredToExecutiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backIdStatusContainer, @NonNull IncodeButton btnContinue,
      @NonNull LinearLayout frontIdStatusContainer, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTitleContainer,
      @NonNull FrameLayout previewContainer, @NonNull ImageView previewIdBack,
      @NonNull ImageView previewIdFront, @NonNull ImageView totalFailureBackIdStatusIcon,
      @NonNull ImageView totalFailureFrontIdStatusIcon,
      @NonNull IncodeTextView tvTotalFailureBackIdStatus,
      @NonNull IncodeTextView tvTotalFailureFrontIdStatus,
      @NonNull IncodeTextView txtUploadFailedDesc,
      @NonNull IncodeTextView txtUploadFailedSubtitle) {
    this.rootView = rootView;
    this.backIdStatusContainer = backIdStatusContainer;
    this.btnContinue = btnContinue;
    this.frontIdStatusContainer = frontIdStatusContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.previewContainer = previewContainer;
    this.previewIdBack = previewIdBack;
    this.previewIdFront = previewIdFront;
    this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
    this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
    this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
    this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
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
  public static ReferredToExecutiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static ReferredToExecutiveBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each check that fails breaks out of this block with id still set to that child's resource
    // id. Example: if the first nine children resolve but totalFailureBackIdStatusIcon does not,
    // the remaining five are never checked and the exception names totalFailureBackIdStatusIcon.
    // The order of checks only affects which name is reported when several children are absent.
    missingId: {
      id = AppResources.id.backIdStatusContainer;
      LinearLayout backIdStatusContainer = (LinearLayout) E4.e_2.q(id, rootView);
      if (backIdStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.frontIdStatusContainer;
      LinearLayout frontIdStatusContainer = (LinearLayout) E4.e_2.q(id, rootView);
      if (frontIdStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.ivTitleIcon;
      ImageView ivTitleIcon = (ImageView) E4.e_2.q(id, rootView);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = AppResources.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) E4.e_2.q(id, rootView);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layoutTitleContainer;
      LinearLayout layoutTitleContainer = (LinearLayout) E4.e_2.q(id, rootView);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = AppResources.id.previewContainer;
      FrameLayout previewContainer = (FrameLayout) E4.e_2.q(id, rootView);
      if (previewContainer == null) {
        break missingId;
      }

      // Previews for the back and front of the ID are checked in the order back, then front, which
      // mirrors the field order rather than any visual order.
      id = AppResources.id.previewIdBack;
      ImageView previewIdBack = (ImageView) E4.e_2.q(id, rootView);
      if (previewIdBack == null) {
        break missingId;
      }

      id = AppResources.id.previewIdFront;
      ImageView previewIdFront = (ImageView) E4.e_2.q(id, rootView);
      if (previewIdFront == null) {
        break missingId;
      }

      id = AppResources.id.totalFailureBackIdStatusIcon;
      ImageView totalFailureBackIdStatusIcon = (ImageView) E4.e_2.q(id, rootView);
      if (totalFailureBackIdStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.totalFailureFrontIdStatusIcon;
      ImageView totalFailureFrontIdStatusIcon = (ImageView) E4.e_2.q(id, rootView);
      if (totalFailureFrontIdStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.tvTotalFailureBackIdStatus;
      IncodeTextView tvTotalFailureBackIdStatus = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTotalFailureBackIdStatus == null) {
        break missingId;
      }

      id = AppResources.id.tvTotalFailureFrontIdStatus;
      IncodeTextView tvTotalFailureFrontIdStatus = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTotalFailureFrontIdStatus == null) {
        break missingId;
      }

      id = AppResources.id.txtUploadFailedDesc;
      IncodeTextView txtUploadFailedDesc = (IncodeTextView) E4.e_2.q(id, rootView);
      if (txtUploadFailedDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtUploadFailedSubtitle;
      IncodeTextView txtUploadFailedSubtitle = (IncodeTextView) E4.e_2.q(id, rootView);
      if (txtUploadFailedSubtitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, and it throws
      // ClassCastException otherwise. The fifteen children are passed in the same order as the
      // constructor's parameters.
      return new ReferredToExecutiveBinding((ConstraintLayout) rootView, backIdStatusContainer,
          btnContinue, frontIdStatusContainer, ivTitleIcon, layoutHeader, layoutTitleContainer,
          previewContainer, previewIdBack, previewIdFront, totalFailureBackIdStatusIcon,
          totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus, tvTotalFailureFrontIdStatus,
          txtUploadFailedDesc, txtUploadFailedSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static ReferredToExecutiveBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller is responsible for
    // adding getRoot() to a window or container before it can be shown.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_referred_to_executive, null, false);
    return bind(root);
  }
}
