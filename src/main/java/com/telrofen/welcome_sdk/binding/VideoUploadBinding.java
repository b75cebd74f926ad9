/*
 * Inflates a layout with a `ConstraintLayout` root and binds four children, all public: a retry
 * button, two `ConstraintLayout` containers and one `LinearLayout`. `inflate` creates the tree
 * detached from `parent` and `bind` queries `E4.e_2.q` for each ID in order. `bind` throws a
 * `NullPointerException` naming the first ID with a null result. Only when all four are present is
 * the private constructor called, so callers always get a fully populated binding.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class VideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnTryAgain;

  @NonNull
  public final ConstraintLayout containerFailure;

  @NonNull
  public final ConstraintLayout containerNetworkError;

  @NonNull
  public final LinearLayout containerUploading;

  private VideoUploadBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnTryAgain,
      @NonNull ConstraintLayout containerFailure,
      @NonNull ConstraintLayout containerNetworkError,
      @NonNull LinearLayout containerUploading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.containerFailure = containerFailure;
    this.containerNetworkError = containerNetworkError;
    this.containerUploading = containerUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // `attachToRoot` is false, so `parent` only supplies layout params and the caller must attach
    // `getRoot()` itself.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, parent, false);
    return bind(root);
  }

  @NonNull
  private static VideoUploadBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // A null result breaks out of this block with `id` still set to that view's ID, leading
    // straight to the throw.
    missingId: {
      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.containerFailure;
      ConstraintLayout containerFailure = (ConstraintLayout) E4.e_2.q(id, rootView);
      if (containerFailure == null) {
        break missingId;
      }

      id = R.id.containerNetworkError;
      ConstraintLayout containerNetworkError = (ConstraintLayout) E4.e_2.q(id, rootView);
      if (containerNetworkError == null) {
        break missingId;
      }

      id = R.id.containerUploading;
      LinearLayout containerUploading = (LinearLayout) E4.e_2.q(id, rootView);
      if (containerUploading == null) {
        break missingId;
      }

      // The root cast to `ConstraintLayout` throws `ClassCastException` if the layout's top
      // element is another type. The two `ConstraintLayout` arguments must stay in constructor
      // order, as swapping them would still compile.
      return new VideoUploadBinding((ConstraintLayout) rootView, btnTryAgain, containerFailure,
          containerNetworkError, containerUploading);
    }
    // Example: if `containerNetworkError` is null, the message names `id/containerNetworkError`,
    // and `containerUploading` is never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
