/*
 * Binds the six named children of onboard_sdk_video_selfie_checks: a start button and its
 * container, an image, a RecyclerView and two text views. inflate creates the tree without a
 * parent. bind then resolves each child by id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Only the start button and the RecyclerView are
 * public; the root comes back from getRootLayout and getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class VideoSelfieChecksBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnStartVideoSelfie;

  @NonNull
  private ConstraintLayout buttonContainer;

  @NonNull
  private IncodeImageView ivVsChecks;

  /**
   * Found and checked here, but this class gives it no adapter or layout manager; the caller
   * configures it.
   */
  @NonNull
  public final RecyclerView rvVsChecks;

  @NonNull
  private IncodeTextView tvVsCheckDescription;

  @NonNull
  private IncodeTextView tvVsChecksTitle;

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  // Looks up every required child view and throws if one is missing.
  @NonNull
  private static VideoSelfieChecksBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the child that was absent.
    int id;
    missingId: {
      id = AppResources.id.btnStartVideoSelfie;
      // A view of another type under this id throws ClassCastException here instead of the
      // missing-view error below.
      IncodeButton btnStartVideoSelfie = (IncodeButton) e_2.q(id, rootView);
      if (btnStartVideoSelfie == null) {
        break missingId;
      }

      id = AppResources.id.buttonContainer;
      ConstraintLayout buttonContainer = (ConstraintLayout) e_2.q(id, rootView);
      if (buttonContainer == null) {
        break missingId;
      }

      id = AppResources.id.ivVsChecks;
      IncodeImageView ivVsChecks = (IncodeImageView) e_2.q(id, rootView);
      if (ivVsChecks == null) {
        break missingId;
      }

      id = AppResources.id.rvVsChecks;
      RecyclerView rvVsChecks = (RecyclerView) e_2.q(id, rootView);
      if (rvVsChecks == null) {
        break missingId;
      }

      id = AppResources.id.tvVsCheckDescription;
      IncodeTextView tvVsCheckDescription = (IncodeTextView) e_2.q(id, rootView);
      if (tvVsCheckDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvVsChecksTitle;
      IncodeTextView tvVsChecksTitle = (IncodeTextView) e_2.q(id, rootView);
      if (tvVsChecksTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; every child
      // check has already passed by this point.
      return new VideoSelfieChecksBinding((ConstraintLayout) rootView, btnStartVideoSelfie,
          buttonContainer, ivVsChecks, rvVsChecks, tvVsCheckDescription, tvVsChecksTitle);
    }
    // For example, if ivVsChecks is absent, the first two lookups pass, id holds
    // AppResources.id.ivVsChecks, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoSelfieChecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnStartVideoSelfie, @NonNull ConstraintLayout buttonContainer,
      @NonNull IncodeImageView ivVsChecks, @NonNull RecyclerView rvVsChecks,
      @NonNull IncodeTextView tvVsCheckDescription, @NonNull IncodeTextView tvVsChecksTitle) {
    this.rootView = rootView;
    this.btnStartVideoSelfie = btnStartVideoSelfie;
    this.buttonContainer = buttonContainer;
    this.ivVsChecks = ivVsChecks;
    this.rvVsChecks = rvVsChecks;
    this.tvVsCheckDescription = tvVsCheckDescription;
    this.tvVsChecksTitle = tvVsChecksTitle;
  }

  @NonNull
  public static VideoSelfieChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater);
  }

  @NonNull
  private static VideoSelfieChecksBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false yields a detached view whose own XML layout params are
    // ignored.
    View rootView = inflater.inflate(AppResources.layout.onboard_sdk_video_selfie_checks, null, false);
    return bind(rootView);
  }
}
