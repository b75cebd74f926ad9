/*
 * Binds one row of onboard_sdk_video_selfie_checks_item: an icon, a title and a bottom connector
 * view. Unlike the parentless bindings, inflate takes the future parent, so the row gets
 * LayoutParams for it without being attached. This is the pattern adapters such as a
 * RecyclerView's use. bind checks the three children in order and throws a NullPointerException
 * naming the first missing id.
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
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class VideoSelfieChecksItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeImageView ivVsChecksIcon;

  @NonNull
  public final IncodeTextView tvVsChecksItemTitle;

  /**
   * Typed as plain View, so bind applies no cast, and a view of any class under this id is
   * accepted.
   */
  @NonNull
  public final View viewConnectorBottom;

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
  private static VideoSelfieChecksItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error after the block names the missing child.
    int id;
    missingId: {
      id = AppResources.id.ivVsChecksIcon;
      IncodeImageView ivVsChecksIcon = (IncodeImageView) e_2.q(id, rootView);
      if (ivVsChecksIcon == null) {
        break missingId;
      }

      id = AppResources.id.tvVsChecksItemTitle;
      IncodeTextView tvVsChecksItemTitle = (IncodeTextView) e_2.q(id, rootView);
      if (tvVsChecksItemTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewConnectorBottom;
      View viewConnectorBottom = e_2.q(id, rootView);
      if (viewConnectorBottom == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new VideoSelfieChecksItemBinding((ConstraintLayout) rootView, ivVsChecksIcon,
          tvVsChecksItemTitle, viewConnectorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoSelfieChecksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeImageView ivVsChecksIcon, @NonNull IncodeTextView tvVsChecksItemTitle,
      @NonNull View viewConnectorBottom) {
    this.rootView = rootView;
    this.ivVsChecksIcon = ivVsChecksIcon;
    this.tvVsChecksItemTitle = tvVsChecksItemTitle;
    this.viewConnectorBottom = viewConnectorBottom;
  }

  /**
   * parent may be null; the root's layout_ attributes are then dropped, as in the parentless
   * bindings.
   */
  @NonNull
  public static VideoSelfieChecksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false because the parent, for example a RecyclerView, adds the row itself;
    // passing true would attach it here and make inflate return the parent instead of the row.
    View rootView = inflater.inflate(AppResources.layout.onboard_sdk_video_selfie_checks_item, parent, false);
    return bind(rootView);
  }
}
