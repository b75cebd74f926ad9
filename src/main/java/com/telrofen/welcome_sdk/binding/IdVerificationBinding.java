/*
 * Inflates a layout resource and keeps typed references to eleven of its child views, including
 * three `ImageView`s, four `IncodeTextView`s in public fields, two `LinearLayout` containers and a
 * `Guideline`. `inflate` creates the tree detached from any parent and passes its root to `bind`.
 * `bind` queries `E4.e_2.q` with each child ID in turn and aborts with a `NullPointerException` at
 * the first null. Because the constructor is private and called only after every query succeeded,
 * a returned binding always has all fields set.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class IdVerificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerIdSpecific;

  @NonNull
  public final LinearLayout containerPhotoSecurityAndQuality;

  @NonNull
  private final Guideline guidelineV50;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  private final IncodeTextView title;

  @NonNull
  public final IncodeTextView tvManualCheckNeeded;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleIdSpecific;

  @NonNull
  public final IncodeTextView tvTitlePhotoSecurityAndQuality;

  /**
   * Reached only from `bind` after all eleven children are non-null. It just stores them, so the
   * binding holds no state beyond these references.
   */
  private IdVerificationBinding(
      @NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerIdSpecific,
      @NonNull LinearLayout containerPhotoSecurityAndQuality,
      @NonNull Guideline guidelineV50,
      @NonNull ImageView ivIdBack,
      @NonNull ImageView ivIdFront,
      @NonNull ImageView ivOverallStatus,
      @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvManualCheckNeeded,
      @NonNull IncodeTextView tvOverallStatus,
      @NonNull IncodeTextView tvTitleIdSpecific,
      @NonNull IncodeTextView tvTitlePhotoSecurityAndQuality) {
    this.rootView = rootView;
    this.containerIdSpecific = containerIdSpecific;
    this.containerPhotoSecurityAndQuality = containerPhotoSecurityAndQuality;
    this.guidelineV50 = guidelineV50;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivOverallStatus = ivOverallStatus;
    this.title = title;
    this.tvManualCheckNeeded = tvManualCheckNeeded;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleIdSpecific = tvTitleIdSpecific;
    this.tvTitlePhotoSecurityAndQuality = tvTitlePhotoSecurityAndQuality;
  }

  /**
   * Returns the `NestedScrollView` that `bind` cast from the inflated root; all field views are
   * descendants of it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdVerificationBinding inflate(
      @NonNull
      LayoutInflater inflater,
      @Nullable
      ViewGroup parent) {
    // `attachToRoot` is false: `parent` only supplies layout params, and the caller must add
    // `getRoot()` to a container. Passing a null `parent` drops the root element's layout
    // attributes.
    View root = inflater.inflate(R.layout.onboard_sdk_results_fragment_id_verification, parent, false);
    return bind(root);
  }

  @NonNull
  private static IdVerificationBinding bind(
      @NonNull
      View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // Each failed check breaks to the throw after this block, and `id` keeps the ID that failed. A
    // successful pass always ends in the `return`, so the throw runs only on failure.
    missingId: {
      id = R.id.containerIdSpecific;
      LinearLayout containerIdSpecific = (LinearLayout) E4.e_2.q(id, rootView);
      if (containerIdSpecific == null) {
        break missingId;
      }

      id = R.id.containerPhotoSecurityAndQuality;
      LinearLayout containerPhotoSecurityAndQuality = (LinearLayout) E4.e_2.q(id, rootView);
      if (containerPhotoSecurityAndQuality == null) {
        break missingId;
      }

      id = R.id.guidelineV50;
      // A `Guideline` must be found and have that exact type. A wrong type makes this cast throw
      // `ClassCastException`, which the null check does not catch.
      Guideline guidelineV50 = (Guideline) E4.e_2.q(id, rootView);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.ivIdBack;
      ImageView ivIdBack = (ImageView) E4.e_2.q(id, rootView);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.ivIdFront;
      ImageView ivIdFront = (ImageView) E4.e_2.q(id, rootView);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) E4.e_2.q(id, rootView);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = (IncodeTextView) E4.e_2.q(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvManualCheckNeeded;
      IncodeTextView tvManualCheckNeeded = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvManualCheckNeeded == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleIdSpecific;
      IncodeTextView tvTitleIdSpecific = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTitleIdSpecific == null) {
        break missingId;
      }

      id = R.id.tvTitlePhotoSecurityAndQuality;
      IncodeTextView tvTitlePhotoSecurityAndQuality = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTitlePhotoSecurityAndQuality == null) {
        break missingId;
      }

      // Casting the root to `NestedScrollView` throws `ClassCastException` if the layout's top
      // element is another type. Argument order must match the constructor, since the four
      // `IncodeTextView` and three `ImageView` parameters could be swapped without a compile
      // error.
      return new IdVerificationBinding((NestedScrollView) rootView, containerIdSpecific,
          containerPhotoSecurityAndQuality, guidelineV50, ivIdBack, ivIdFront, ivOverallStatus,
          title, tvManualCheckNeeded, tvOverallStatus, tvTitleIdSpecific,
          tvTitlePhotoSecurityAndQuality);
    }
    // Example: if `ivIdBack` is null, `id` is `R.id.ivIdBack`, the message ends in `id/ivIdBack`,
    // and `ivIdFront` and every later view are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
