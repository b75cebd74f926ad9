/*
 * Binds one item of onboard_sdk_video_selfie_progress_item, holding two image views and the root.
 * inflate takes the intended parent so LayoutParams are generated for it, yet leaves the view
 * unattached for the caller to add. bind finds the two images by id, reuses the root as container,
 * and throws a NullPointerException naming the first id that is missing.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeImageView;

import E4.e_2;
import f3.a_2;

public final class VideoSelfieProgressItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeImageView ivVsProgressBar;

  @NonNull
  public final IncodeImageView ivVsProgressItemIcon;

  /**
   * Not looked up: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  private ConstraintLayout container;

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
  private static VideoSelfieProgressItemBinding bind(@NonNull View rootView) {
    // Holds the id being tried; after a break it names the missing image view.
    int id;
    missingId: {
      id = AppResources.id.ivVsProgressBar;
      IncodeImageView ivVsProgressBar = (IncodeImageView) e_2.q(id, rootView);
      if (ivVsProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.ivVsProgressItemIcon;
      IncodeImageView ivVsProgressItemIcon = (IncodeImageView) e_2.q(id, rootView);
      if (ivVsProgressItemIcon == null) {
        break missingId;
      }

      // Needs no null check because rootView is the non-null argument; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new VideoSelfieProgressItemBinding((ConstraintLayout) rootView, ivVsProgressBar,
          ivVsProgressItemIcon, container);
    }
    // For example, with ivVsProgressBar present and ivVsProgressItemIcon missing, id holds the
    // icon's id and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoSelfieProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeImageView ivVsProgressBar, @NonNull IncodeImageView ivVsProgressItemIcon,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivVsProgressBar = ivVsProgressBar;
    this.ivVsProgressItemIcon = ivVsProgressItemIcon;
    this.container = container;
  }

  @NonNull
  public static VideoSelfieProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With a non-null parent, the root's layout_ attributes become LayoutParams for that parent;
    // attachToRoot false keeps the returned value the item view itself, not the parent.
    View rootView = inflater.inflate(AppResources.layout.onboard_sdk_video_selfie_progress_item, parent, false);
    return bind(rootView);
  }
}
