/*
 * Inflates one layout resource and keeps typed references to nineteen of its child views, so
 * callers can fill in images, text and containers directly. `inflate` builds the view tree without
 * attaching it to a parent and hands the root to `bind`. `bind` passes each child's ID, together
 * with the root, to `E4.e_2.q` in a fixed order. It stops at the first null result and throws a
 * `NullPointerException` naming that ID. Only when every child is present does `bind` call the
 * private constructor, so every field of a returned binding is non-null and refers to a view
 * inside the tree that `getRoot` returns.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class GovernmentValidationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LinearLayout containerOcrValidation;

  @NonNull
  private final LinearLayout containerRecognitionConfidence;

  @NonNull
  private final View corner1;

  @NonNull
  private final View corner2;

  @NonNull
  private final View horizontalLine;

  @NonNull
  private final RoundedCornersFixedWidthSquareImage ivInePhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvRecognitionConfidence;

  @NonNull
  private final IncodeTextView title;

  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  private final IncodeTextView tvLabelInePhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private final IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleOcrValidation;

  @NonNull
  private final View verticalLine1;

  @NonNull
  private final View verticalLine3;

  private GovernmentValidationBinding(
      @NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerData,
      @NonNull LinearLayout containerOcrValidation,
      @NonNull LinearLayout containerRecognitionConfidence,
      @NonNull View corner1,
      @NonNull View corner2,
      @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivInePhoto,
      @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvRecognitionConfidence,
      @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvError,
      @NonNull IncodeTextView tvLabelInePhoto,
      @NonNull IncodeTextView tvLabelMatchingResults,
      @NonNull IncodeTextView tvLabelSelfie,
      @NonNull IncodeTextView tvOverallStatus,
      @NonNull IncodeTextView tvTitleOcrValidation,
      @NonNull View verticalLine1,
      @NonNull View verticalLine3) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.containerOcrValidation = containerOcrValidation;
    this.containerRecognitionConfidence = containerRecognitionConfidence;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivInePhoto = ivInePhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvRecognitionConfidence = pvRecognitionConfidence;
    this.title = title;
    this.tvError = tvError;
    this.tvLabelInePhoto = tvLabelInePhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleOcrValidation = tvTitleOcrValidation;
    this.verticalLine1 = verticalLine1;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Narrows the `View` return type of `ViewBinding.getRoot` to `NestedScrollView`. It is the same
   * object `bind` received and cast, so every child field lives inside this tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GovernmentValidationBinding inflate(
      @NonNull
      LayoutInflater inflater,
      @Nullable
      ViewGroup parent) {
    // With `attachToRoot` false, `parent` is used only to build the root's layout params from the
    // XML. The caller must add the returned view to a container itself. If `parent` is null, those
    // root layout attributes are not applied.
    View root = inflater.inflate(R.layout.onboard_sdk_results_fragment_government_validation, parent, false);
    // `bind` either returns a binding with every field set or throws, so `inflate` never yields a
    // partly filled binding.
    return bind(root);
  }

  @NonNull
  private static GovernmentValidationBinding bind(
      @NonNull
      View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // Labeled block: each failed check does `break missingId` and falls through to the throw
    // below. Leaving the block normally is impossible because it ends in a `return`, so reaching
    // the code after it always means a null result.
    missingId: {
      id = R.id.containerData;
      // The null check only covers a null result. If a non-null view of another type comes back,
      // this cast throws `ClassCastException` instead of the message below.
      ConstraintLayout containerData = (ConstraintLayout) E4.e_2.q(id, rootView);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerOcrValidation;
      LinearLayout containerOcrValidation = (LinearLayout) E4.e_2.q(id, rootView);
      if (containerOcrValidation == null) {
        break missingId;
      }

      id = R.id.containerRecognitionConfidence;
      LinearLayout containerRecognitionConfidence = (LinearLayout) E4.e_2.q(id, rootView);
      if (containerRecognitionConfidence == null) {
        break missingId;
      }

      id = R.id.corner1;
      // Fields typed as plain `View` (`corner1`, `corner2`, `horizontalLine`, `verticalLine1`,
      // `verticalLine3`) need no cast, so any view type is accepted for these IDs.
      View corner1 = E4.e_2.q(id, rootView);
      if (corner1 == null) {
        break missingId;
      }

      id = R.id.corner2;
      View corner2 = E4.e_2.q(id, rootView);
      if (corner2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = E4.e_2.q(id, rootView);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivInePhoto;
      RoundedCornersFixedWidthSquareImage ivInePhoto = (RoundedCornersFixedWidthSquareImage) E4.e_2.q(id, rootView);
      if (ivInePhoto == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) E4.e_2.q(id, rootView);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) E4.e_2.q(id, rootView);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.pvRecognitionConfidence;
      PropertyViewBold pvRecognitionConfidence = (PropertyViewBold) E4.e_2.q(id, rootView);
      if (pvRecognitionConfidence == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = (IncodeTextView) E4.e_2.q(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvError;
      IncodeTextView tvError = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabelInePhoto;
      IncodeTextView tvLabelInePhoto = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvLabelInePhoto == null) {
        break missingId;
      }

      id = R.id.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = R.id.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleOcrValidation;
      IncodeTextView tvTitleOcrValidation = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvTitleOcrValidation == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = E4.e_2.q(id, rootView);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine3;
      View verticalLine3 = E4.e_2.q(id, rootView);
      if (verticalLine3 == null) {
        break missingId;
      }

      // The root is cast to `NestedScrollView`, so a layout whose root element is another type
      // throws `ClassCastException` here even after all children were found. The arguments must
      // stay in the constructor's parameter order; several share a type (`IncodeTextView`,
      // `View`), so a swap would still compile.
      return new GovernmentValidationBinding((NestedScrollView) rootView, containerData,
          containerOcrValidation, containerRecognitionConfidence, corner1, corner2, horizontalLine,
          ivInePhoto, ivOverallStatus, ivSelfie, pvRecognitionConfidence, title, tvError,
          tvLabelInePhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
          tvTitleOcrValidation, verticalLine1, verticalLine3);
    }
    // Example: if `tvError` comes back null, `id` still equals `R.id.tvError` and
    // `getResourceName` returns a name of the form `package:id/tvError`. The later views,
    // `tvLabelInePhoto` onward, are never queried. `getResourceName` itself throws
    // `Resources.NotFoundException` if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of `inflate` are not forced to handle it. The message
    // carries only the first absent view, not every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
