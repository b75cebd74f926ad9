/*
 * Gives typed access to the children of the layout onboard_sdk_activity_aes, so callers reach each
 * view through a field instead of repeated lookups. inflate builds the view tree with no parent
 * and passes it to bind. bind resolves each required child by id in a fixed order, then hands the
 * upload_layout child to AesUploadBinding.bind, and only after that calls the private constructor.
 * When a child is absent, bind stops with a NullPointerException that names the missing id. The
 * root is exposed as a ConstraintLayout through getRootLayout and as a plain View through getRoot,
 * which a_2 declares.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

/**
 * Final with a private constructor, so inflate, by way of bind, is the only way to get an
 * instance.
 */
public final class ActivityAesBinding implements a_2 {
  /**
   * The inflated root itself; getRootLayout and getRoot both return this same object, and it is
   * never reassigned after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnContinueAndFinish;

  @NonNull
  public final CheckBox checkBoxSignGenerateCert;

  @NonNull
  public final CheckBox checkBoxSignLegalBinding;

  @NonNull
  public final CheckBox checkBoxTermsAndConditions;

  @NonNull
  private IncodeDividerView divider;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final ScrollView signatureLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final IncodeTextView txtAesConfirmDocumentsListTitle;

  @NonNull
  public final IncodeTextView txtAesConfirmTitle;

  @NonNull
  private IncodeTextView txtAesFail;

  @NonNull
  private IncodeTextView txtAesSuccess;

  @NonNull
  public final IncodeTextView txtSigning;

  /**
   * A nested binding rather than a View: bind gives the upload_layout child to
   * AesUploadBinding.bind, so that section's children are reached through this object's fields.
   */
  @NonNull
  public final AesUploadBinding uploadLayout;

  /**
   * Returns the root typed as ConstraintLayout for callers that need layout-specific methods;
   * getRoot returns the same object typed as View.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Delegates to getRootLayout, so both accessors return the identical root object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  // Looks up every required child view and throws if one is missing.
  @NonNull
  private static ActivityAesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that just failed; each step assigns it before looking the view up.
    int id;
    // Each null check breaks out of this block to the throwing code below, and the block itself
    // ends in a return. The lookups run top to bottom, so only the first missing view in this
    // order is reported: with both btnContinue and divider absent, the message names btnContinue.
    missingId: {
      id = AppResources.id.btnContinue;
      // If a view with this id exists but is not a Button, the cast throws ClassCastException
      // rather than the missing-view error; the same holds for every cast in this method.
      Button btnContinue = (Button) e_2.q(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.btnContinueAndFinish;
      Button btnContinueAndFinish = (Button) e_2.q(id, rootView);
      if (btnContinueAndFinish == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxSignGenerateCert;
      CheckBox checkBoxSignGenerateCert = (CheckBox) e_2.q(id, rootView);
      if (checkBoxSignGenerateCert == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxSignLegalBinding;
      CheckBox checkBoxSignLegalBinding = (CheckBox) e_2.q(id, rootView);
      if (checkBoxSignLegalBinding == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxTermsAndConditions;
      CheckBox checkBoxTermsAndConditions = (CheckBox) e_2.q(id, rootView);
      if (checkBoxTermsAndConditions == null) {
        break missingId;
      }

      id = AppResources.id.divider;
      IncodeDividerView divider = (IncodeDividerView) e_2.q(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.id.fail_layout;
      ConstraintLayout failLayout = (ConstraintLayout) e_2.q(id, rootView);
      if (failLayout == null) {
        break missingId;
      }

      id = AppResources.id.imgFail;
      ImageView imgFail = (ImageView) e_2.q(id, rootView);
      if (imgFail == null) {
        break missingId;
      }

      id = AppResources.id.imgSuccess;
      ImageView imgSuccess = (ImageView) e_2.q(id, rootView);
      if (imgSuccess == null) {
        break missingId;
      }

      id = AppResources.id.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) e_2.q(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) e_2.q(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rvDocuments;
      RecyclerView rvDocuments = (RecyclerView) e_2.q(id, rootView);
      if (rvDocuments == null) {
        break missingId;
      }

      id = AppResources.id.signature_layout;
      ScrollView signatureLayout = (ScrollView) e_2.q(id, rootView);
      if (signatureLayout == null) {
        break missingId;
      }

      id = AppResources.id.success_layout;
      ConstraintLayout successLayout = (ConstraintLayout) e_2.q(id, rootView);
      if (successLayout == null) {
        break missingId;
      }

      id = AppResources.id.txtAesConfirmDocumentsListTitle;
      IncodeTextView txtAesConfirmDocumentsListTitle = (IncodeTextView) e_2.q(id, rootView);
      if (txtAesConfirmDocumentsListTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtAesConfirmTitle;
      IncodeTextView txtAesConfirmTitle = (IncodeTextView) e_2.q(id, rootView);
      if (txtAesConfirmTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtAesFail;
      IncodeTextView txtAesFail = (IncodeTextView) e_2.q(id, rootView);
      if (txtAesFail == null) {
        break missingId;
      }

      id = AppResources.id.txtAesSuccess;
      IncodeTextView txtAesSuccess = (IncodeTextView) e_2.q(id, rootView);
      if (txtAesSuccess == null) {
        break missingId;
      }

      id = AppResources.id.txtSigning;
      IncodeTextView txtSigning = (IncodeTextView) e_2.q(id, rootView);
      if (txtSigning == null) {
        break missingId;
      }

      id = AppResources.id.upload_layout;
      // Left as a plain View because it is handed to the nested binding instead of being stored
      // directly.
      View uploadLayout = e_2.q(id, rootView);
      if (uploadLayout == null) {
        break missingId;
      }
      // Runs only after every sibling lookup has succeeded, so the nested binding's own work
      // happens last; any exception it throws leaves this method unchanged.
      AesUploadBinding binding_uploadLayout = AesUploadBinding.bind(uploadLayout);

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise this
      // throws ClassCastException even though every child was found.
      return new ActivityAesBinding((ConstraintLayout) rootView, btnContinue, btnContinueAndFinish,
          checkBoxSignGenerateCert, checkBoxSignLegalBinding, checkBoxTermsAndConditions, divider,
          failLayout, imgFail, imgSuccess, loadingLayout, progressBar, rvDocuments, signatureLayout,
          successLayout, txtAesConfirmDocumentsListTitle, txtAesConfirmTitle, txtAesFail, txtAesSuccess,
          txtSigning, binding_uploadLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this, and only after checking each argument, so the constructor stores the
   * references without its own checks.
   */
  private ActivityAesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnContinueAndFinish, @NonNull CheckBox checkBoxSignGenerateCert,
      @NonNull CheckBox checkBoxSignLegalBinding, @NonNull CheckBox checkBoxTermsAndConditions,
      @NonNull IncodeDividerView divider, @NonNull ConstraintLayout failLayout,
      @NonNull ImageView imgFail, @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
      @NonNull IncodeTextView txtAesConfirmDocumentsListTitle,
      @NonNull IncodeTextView txtAesConfirmTitle, @NonNull IncodeTextView txtAesFail,
      @NonNull IncodeTextView txtAesSuccess, @NonNull IncodeTextView txtSigning,
      @NonNull AesUploadBinding uploadLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueAndFinish = btnContinueAndFinish;
    this.checkBoxSignGenerateCert = checkBoxSignGenerateCert;
    this.checkBoxSignLegalBinding = checkBoxSignLegalBinding;
    this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
    this.divider = divider;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.signatureLayout = signatureLayout;
    this.successLayout = successLayout;
    this.txtAesConfirmDocumentsListTitle = txtAesConfirmDocumentsListTitle;
    this.txtAesConfirmTitle = txtAesConfirmTitle;
    this.txtAesFail = txtAesFail;
    this.txtAesSuccess = txtAesSuccess;
    this.txtSigning = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Takes no parent, so the root's layout_ attributes from the XML produce no LayoutParams;
   * whoever attaches the root supplies its own.
   */
  @NonNull
  public static ActivityAesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater);
  }

  @NonNull
  private static ActivityAesBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, inflate returns the layout's own top view,
    // unattached, and ignores the root element's layout_ params because there is no parent to
    // build them from.
    View rootView = inflater.inflate(AppResources.layout.onboard_sdk_activity_aes, null, false);
    return bind(rootView);
  }
}
