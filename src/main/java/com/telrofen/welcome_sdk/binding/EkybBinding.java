/*
 * Inflates the onboard_sdk_activity_ekyb layout and binds twenty-two of its views to fields.
 * inflate calls inflateLayout, which inflates the tree and hands it to bind, which looks up each
 * view by id in a fixed order. If every lookup succeeds, the private constructor stores the views
 * in a new instance; otherwise bind throws a NullPointerException naming the first id not found.
 * Sixteen of the views are public final fields for callers to use, and the root ConstraintLayout
 * is returned by getRootLayout and, typed as a View, by getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewbinding.RootViewProvider;
import viewlookup.ViewLookup;

public final class EkybBinding implements RootViewProvider {
  /**
   * Set once in the constructor from the inflated tree's root; the same object is returned by both
   * getRootLayout and getRoot.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final IncodeButton btnConfirm;
  @NonNull public final IncodeButton btnRetry;
  @NonNull public final IncodeFormItem etBusinessAddress2;
  @NonNull public final IncodeFormItem etBusinessName;
  @NonNull public final IncodeFormItem etCity;
  @NonNull public final IncodeFormItem etHouseNumber;
  @NonNull public final IncodeFormItem etState;
  @NonNull public final IncodeFormItem etStreet;
  @NonNull public final IncodeFormItem etTaxId;
  @NonNull public final IncodeFormItem etZipCode;
  /**
   * Groups are ConstraintLayout helpers whose visibility applies to the views they reference, but
   * bind still requires their ids, so removing one from the layout makes bind throw.
   */
  @NonNull public final Group groupForm;
  @NonNull public final Group groupProcessing;
  @NonNull public final Group groupResult;
  /**
   * Guidelines are views in the tree too, so each of the three guideline ids must exist in the
   * layout or bind fails, even though these fields are private.
   */
  @NonNull private Guideline halfHorizontalGuideline;
  @NonNull public final ImageView ivResult;
  @NonNull private Guideline leftAlignGuideline;
  @NonNull private ProgressBar progressBar;
  @NonNull private Guideline rightAlignGuideline;
  @NonNull public final IncodeFormItem spinnerCountry;
  @NonNull private ScrollView svForm;
  @NonNull public final IncodeTextView tvProcessingResult;
  @NonNull private IncodeTextView tvTitle;

  /**
   * Takes the root plus all twenty-two views in the order bind looks them up; its only caller is
   * bind, which passes each view only after checking it is non-null.
   */
  private EkybBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton btnConfirm,
      @NonNull IncodeButton btnRetry, @NonNull IncodeFormItem etBusinessAddress2,
      @NonNull IncodeFormItem etBusinessName, @NonNull IncodeFormItem etCity,
      @NonNull IncodeFormItem etHouseNumber, @NonNull IncodeFormItem etState,
      @NonNull IncodeFormItem etStreet, @NonNull IncodeFormItem etTaxId,
      @NonNull IncodeFormItem etZipCode, @NonNull Group groupForm,
      @NonNull Group groupProcessing, @NonNull Group groupResult,
      @NonNull Guideline halfHorizontalGuideline, @NonNull ImageView ivResult,
      @NonNull Guideline leftAlignGuideline, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightAlignGuideline, @NonNull IncodeFormItem spinnerCountry,
      @NonNull ScrollView svForm, @NonNull IncodeTextView tvProcessingResult,
      @NonNull IncodeTextView tvTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.etBusinessAddress2 = etBusinessAddress2;
    this.etBusinessName = etBusinessName;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etTaxId = etTaxId;
    this.etZipCode = etZipCode;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.halfHorizontalGuideline = halfHorizontalGuideline;
    this.ivResult = ivResult;
    this.leftAlignGuideline = leftAlignGuideline;
    this.progressBar = progressBar;
    this.rightAlignGuideline = rightAlignGuideline;
    this.spinnerCountry = spinnerCountry;
    this.svForm = svForm;
    this.tvProcessingResult = tvProcessingResult;
    this.tvTitle = tvTitle;
  }

  /**
   * The only public way to get an instance; each call inflates a fresh, unattached view tree, so
   * two calls give two independent sets of views.
   */
  @NonNull public static EkybBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  /**
   * Returns a binding only when all twenty-two ids resolve; a view found under the right id but of
   * another class fails its cast with ClassCastException instead of producing the missing-view
   * message.
   */
  @NonNull
  private static EkybBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if btnConfirm and btnRetry resolve but etBusinessAddress2 does not, id is
    // AppResources.id.etBusinessAddress2 when control leaves the block, so that view is the one
    // reported and the twenty later lookups never run.
    missingId: {
      id = AppResources.id.btnConfirm;
      IncodeButton btnConfirm = (IncodeButton) ViewLookup.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.btnRetry;
      IncodeButton btnRetry = (IncodeButton) ViewLookup.findChildView(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = AppResources.id.etBusinessAddress2;
      IncodeFormItem etBusinessAddress2 = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etBusinessAddress2 == null) {
        break missingId;
      }

      id = AppResources.id.etBusinessName;
      IncodeFormItem etBusinessName = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etBusinessName == null) {
        break missingId;
      }

      id = AppResources.id.etCity;
      IncodeFormItem etCity = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etCity == null) {
        break missingId;
      }

      id = AppResources.id.etHouseNumber;
      IncodeFormItem etHouseNumber = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = AppResources.id.etState;
      IncodeFormItem etState = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etState == null) {
        break missingId;
      }

      id = AppResources.id.etStreet;
      IncodeFormItem etStreet = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etStreet == null) {
        break missingId;
      }

      id = AppResources.id.etTaxId;
      IncodeFormItem etTaxId = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etTaxId == null) {
        break missingId;
      }

      id = AppResources.id.etZipCode;
      IncodeFormItem etZipCode = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etZipCode == null) {
        break missingId;
      }

      id = AppResources.id.groupForm;
      Group groupForm = (Group) ViewLookup.findChildView(id, rootView);
      if (groupForm == null) {
        break missingId;
      }

      id = AppResources.id.groupProcessing;
      Group groupProcessing = (Group) ViewLookup.findChildView(id, rootView);
      if (groupProcessing == null) {
        break missingId;
      }

      id = AppResources.id.groupResult;
      Group groupResult = (Group) ViewLookup.findChildView(id, rootView);
      if (groupResult == null) {
        break missingId;
      }

      id = AppResources.id.halfHorizontalGuideline;
      Guideline halfHorizontalGuideline = (Guideline) ViewLookup.findChildView(id, rootView);
      if (halfHorizontalGuideline == null) {
        break missingId;
      }

      id = AppResources.id.ivResult;
      ImageView ivResult = (ImageView) ViewLookup.findChildView(id, rootView);
      if (ivResult == null) {
        break missingId;
      }

      id = AppResources.id.leftAlignGuideline;
      Guideline leftAlignGuideline = (Guideline) ViewLookup.findChildView(id, rootView);
      if (leftAlignGuideline == null) {
        break missingId;
      }

      // Constant names such as progressBar, svForm and tvTitle are also used by EkycBinding; the
      // lookup gets only this binding's rootView, so the view found depends on the tree passed in.
      id = AppResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rightAlignGuideline;
      Guideline rightAlignGuideline = (Guideline) ViewLookup.findChildView(id, rootView);
      if (rightAlignGuideline == null) {
        break missingId;
      }

      id = AppResources.id.spinnerCountry;
      IncodeFormItem spinnerCountry = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = AppResources.id.svForm;
      ScrollView svForm = (ScrollView) ViewLookup.findChildView(id, rootView);
      if (svForm == null) {
        break missingId;
      }

      id = AppResources.id.tvProcessingResult;
      IncodeTextView tvProcessingResult = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (tvProcessingResult == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two checks pass; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new EkybBinding((ConstraintLayout) rootView, btnConfirm, btnRetry, etBusinessAddress2,
          etBusinessName, etCity, etHouseNumber, etState, etStreet, etTaxId, etZipCode, groupForm,
          groupProcessing, groupResult, halfHorizontalGuideline, ivResult, leftAlignGuideline,
          progressBar, rightAlignGuideline, spinnerCountry, svForm, tvProcessingResult, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by the id name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of inflate, since inflate returns bind's result through inflateLayout without
    // catching anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull private static EkybBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and with
    // attachToRoot false the tree stays detached until the caller adds it, for example through
    // setContentView(getRoot()).
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_ekyb, null, false);
    return bind(root);
  }

  /**
   * @return The root view, where the binding holds it
   */
  @NonNull public final ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * Satisfies RootViewProvider by returning the ConstraintLayout widened to View, so generic code
   * can attach any binding's root.
   */
  @Override
  public final @NonNull
  View getRoot() {
    return getRootLayout();
  }
}
