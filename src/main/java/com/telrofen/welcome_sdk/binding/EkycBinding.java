/*
 * Inflates the onboard_sdk_activity_ekyc layout and binds twenty-six of its views. inflate goes
 * through inflateLayout, which inflates a detached tree and passes it to bind, which looks each
 * view up by id in a fixed order. When all are found, the private constructor stores them in a new
 * instance; when one is missing, bind throws a NullPointerException naming the first absent id.
 * Seventeen views are public final fields, including the fail, loading and success containers, and
 * the root ConstraintLayout comes back from getRootLayout and getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewbinding.RootViewProvider;
import viewlookup.ViewLookup;

public final class EkycBinding implements RootViewProvider {
  /**
   * The tree's root, set once by the constructor and returned both by getRootLayout and, as a
   * View, by getRoot.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final IncodeButton btnConfirm;
  @NonNull public final IncodeFormItem countrySelector;
  @NonNull public final IncodeFormItem dpDateOfBirth;
  @NonNull public final IncodeFormItem etCity;
  @NonNull public final IncodeFormItem etEmail;
  @NonNull public final IncodeFormItem etFirstName;
  @NonNull public final IncodeFormItem etHouseNumber;
  @NonNull public final IncodeFormItem etPhone;
  @NonNull public final IncodeFormItem etPostalCode;
  @NonNull public final IncodeFormItem etState;
  @NonNull public final IncodeFormItem etStreet;
  @NonNull public final IncodeFormItem etSurname;
  @NonNull public final IncodeFormItem etTaxId;
  /**
   * Public containers for the fail, loading and success states; this class only stores their
   * references, and nothing here shows or hides them.
   */
  @NonNull public final ConstraintLayout failLayout;
  /**
   * Private fields follow the same all-or-nothing rule as the public ones: bind fails if any of
   * their ids is absent from the layout.
   */
  @NonNull private ImageView imgFail;
  @NonNull private ImageView imgSuccess;
  @NonNull private LinearLayout layoutAddress;
  @NonNull public final LinearLayout loadingLayout;
  @NonNull public final IncodeFormItem nationalitySelector;
  @NonNull private ProgressBar progressBar;
  @NonNull public final ConstraintLayout successLayout;
  @NonNull private ScrollView svForm;
  @NonNull private IncodeTextView tvTitle;
  /**
   * These two fields are filled from ids txtEKYCFail and txtEKYCSuccess while the constructor
   * parameters use the Ekyc spelling, so the mapping runs by argument position, not by name.
   */
  @NonNull private IncodeTextView txtEkycFail;
  @NonNull private IncodeTextView txtEkycSuccess;
  @NonNull private IncodeTextView txtSigning;

  /**
   * Each call inflates a new tree and returns a new binding, so views from one call are never
   * shared with another.
   */
  @NonNull
  public static EkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  /**
   * Returns a binding only if all twenty-six ids resolve within rootView; a view found under a
   * listed id but of another class fails its cast with ClassCastException instead of reaching the
   * missing-view message.
   */
  @NonNull
  private static EkycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with btnConfirm found and countrySelector absent, id is
    // AppResources.id.countrySelector, the message names that id, and dpDateOfBirth and every
    // later view are never looked up.
    missingId: {
      id = AppResources.id.btnConfirm;
      IncodeButton btnConfirm = (IncodeButton) ViewLookup.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.countrySelector;
      IncodeFormItem countrySelector = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (countrySelector == null) {
        break missingId;
      }

      id = AppResources.id.dpDateOfBirth;
      IncodeFormItem dpDateOfBirth = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (dpDateOfBirth == null) {
        break missingId;
      }

      id = AppResources.id.etCity;
      IncodeFormItem etCity = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etCity == null) {
        break missingId;
      }

      id = AppResources.id.etEmail;
      IncodeFormItem etEmail = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = AppResources.id.etFirstName;
      IncodeFormItem etFirstName = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etFirstName == null) {
        break missingId;
      }

      id = AppResources.id.etHouseNumber;
      IncodeFormItem etHouseNumber = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = AppResources.id.etPhone;
      IncodeFormItem etPhone = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = AppResources.id.etPostalCode;
      IncodeFormItem etPostalCode = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etPostalCode == null) {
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

      id = AppResources.id.etSurname;
      IncodeFormItem etSurname = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etSurname == null) {
        break missingId;
      }

      id = AppResources.id.etTaxId;
      IncodeFormItem etTaxId = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (etTaxId == null) {
        break missingId;
      }

      // The id constant here is fail_layout while the local and field are failLayout; renaming the
      // id in the layout means changing this constant, not the field, and the same holds for
      // loading_layout and success_layout.
      id = AppResources.id.fail_layout;
      ConstraintLayout failLayout = (ConstraintLayout) ViewLookup.findChildView(id, rootView);
      if (failLayout == null) {
        break missingId;
      }

      id = AppResources.id.imgFail;
      ImageView imgFail = (ImageView) ViewLookup.findChildView(id, rootView);
      if (imgFail == null) {
        break missingId;
      }

      id = AppResources.id.imgSuccess;
      ImageView imgSuccess = (ImageView) ViewLookup.findChildView(id, rootView);
      if (imgSuccess == null) {
        break missingId;
      }

      id = AppResources.id.layoutAddress;
      LinearLayout layoutAddress = (LinearLayout) ViewLookup.findChildView(id, rootView);
      if (layoutAddress == null) {
        break missingId;
      }

      id = AppResources.id.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) ViewLookup.findChildView(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.nationalitySelector;
      IncodeFormItem nationalitySelector = (IncodeFormItem) ViewLookup.findChildView(id, rootView);
      if (nationalitySelector == null) {
        break missingId;
      }

      // progressBar, svForm, tvTitle, etCity and other id constants are also used by EkybBinding;
      // each lookup receives only this binding's rootView, so which view is found depends on the
      // tree passed in.
      id = AppResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.success_layout;
      ConstraintLayout successLayout = (ConstraintLayout) ViewLookup.findChildView(id, rootView);
      if (successLayout == null) {
        break missingId;
      }

      id = AppResources.id.svForm;
      ScrollView svForm = (ScrollView) ViewLookup.findChildView(id, rootView);
      if (svForm == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtEKYCFail;
      IncodeTextView txtEKYCFail = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (txtEKYCFail == null) {
        break missingId;
      }

      id = AppResources.id.txtEKYCSuccess;
      IncodeTextView txtEKYCSuccess = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (txtEKYCSuccess == null) {
        break missingId;
      }

      id = AppResources.id.txtSigning;
      IncodeTextView txtSigning = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (txtSigning == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: thirteen of them are
      // IncodeFormItem, so swapping two would still compile and bind the wrong view. The root cast
      // requires a ConstraintLayout at the top of the layout.
      return new EkycBinding((ConstraintLayout) rootView, btnConfirm, countrySelector,
          dpDateOfBirth, etCity, etEmail, etFirstName, etHouseNumber, etPhone, etPostalCode,
          etState, etStreet, etSurname, etTaxId, failLayout, imgFail, imgSuccess, layoutAddress,
          loadingLayout, nationalitySelector, progressBar, successLayout, svForm, tvTitle,
          txtEKYCFail, txtEKYCSuccess, txtSigning);
    }
    // getResourceName expands the numeric id to its package:type/entry form, so the message names
    // the view as the layout does; it throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Called only from bind, with the root first and the twenty-six views in lookup order.
   */
  private EkycBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton btnConfirm,
      @NonNull IncodeFormItem countrySelector, @NonNull IncodeFormItem dpDateOfBirth,
      @NonNull IncodeFormItem etCity, @NonNull IncodeFormItem etEmail,
      @NonNull IncodeFormItem etFirstName, @NonNull IncodeFormItem etHouseNumber,
      @NonNull IncodeFormItem etPhone, @NonNull IncodeFormItem etPostalCode,
      @NonNull IncodeFormItem etState, @NonNull IncodeFormItem etStreet,
      @NonNull IncodeFormItem etSurname, @NonNull IncodeFormItem etTaxId,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout loadingLayout, @NonNull IncodeFormItem nationalitySelector,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout successLayout,
      @NonNull ScrollView svForm, @NonNull IncodeTextView tvTitle,
      @NonNull IncodeTextView txtEkycFail, @NonNull IncodeTextView txtEkycSuccess,
      @NonNull IncodeTextView txtSigning) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHouseNumber = etHouseNumber;
    this.etPhone = etPhone;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etSurname = etSurname;
    this.etTaxId = etTaxId;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.layoutAddress = layoutAddress;
    this.loadingLayout = loadingLayout;
    this.nationalitySelector = nationalitySelector;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.svForm = svForm;
    this.tvTitle = tvTitle;
    this.txtEkycFail = txtEkycFail;
    this.txtEkycSuccess = txtEkycSuccess;
    this.txtSigning = txtSigning;
  }

  @NonNull private static EkycBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree whose root gets no
    // LayoutParams from its layout_ attributes until the caller attaches it.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_ekyc, null, false);
    return bind(root);
  }

  /**
   * @return The root view, where the binding holds it
   */
  @NonNull public final ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * RootViewProvider's accessor widens the same root to View, so code handling any binding can
   * attach it without knowing the layout type.
   */
  @Override
  public final @NonNull
  View getRoot() {
    return getRootLayout();
  }
}
