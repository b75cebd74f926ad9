/*
 * Inflates the biometric consent layout and holds typed references to its cancel and continue
 * buttons, sign checkbox, consent container, scroll view, description and title. The public
 * inflate goes through inflateBinding, which inflates the layout, and then to bind. bind checks
 * each required id in a fixed order and either calls the private constructor or throws a
 * NullPointerException naming the first id that came back null. The fields are set only in that
 * constructor, and getRoot hands back the ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

/**
 * Binding class for the biometric consent screen.
 */
public final class BiometricConsentBinding implements a_2 {
    /**
     * Root of the inflated layout. bind casts the inflated view to ConstraintLayout, so the
     * layout's top element must be that type or a ClassCastException is thrown.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Cancel button */
    @NonNull
    public final IncodeButton cancelButton;

    /** Continue button */
    @NonNull
    public final IncodeButton continueButton;

    /** Consent container */
    @NonNull
    private LinearLayout consentContainer;

    /** Scrollable content container */
    @NonNull
    private ScrollView scrollContent;

    /** Description text */
    @NonNull
    private IncodeTextView descriptionText;

    /** Title text */
    @NonNull
    public final IncodeTextView titleText;

    /** Sign checkbox */
    @NonNull
    public final CheckBox signCheckBox;

    /**
     * Returns the root with its concrete ConstraintLayout type; getRoot below returns the same
     * object typed as a plain View.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; this is why each field can be marked NonNull.
     */
    private BiometricConsentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull IncodeButton cancelButton,
                                    @NonNull IncodeButton continueButton,
                                    @NonNull CheckBox signCheckBox,
                                    @NonNull LinearLayout consentContainer,
                                    @NonNull ScrollView scrollContent,
                                    @NonNull IncodeTextView descriptionText,
                                    @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.signCheckBox = signCheckBox;
        this.consentContainer = consentContainer;
        this.scrollContent = scrollContent;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not added to any
     * parent and its own layout parameters are not built against one.
     */
    @NonNull
    private static BiometricConsentBinding inflateBinding(@NonNull LayoutInflater inflater) {
        int id = AppResources.layout.onboard_sdk_activity_biometric_consent;
        View rootView = inflater.inflate(id, null, false);
        return bind(rootView);
    }

    /**
     * Checks the seven required child views in a fixed order. Any null result breaks out of the
     * labeled block with id still set to the failing id. Example: if btnCancel is found but
     * btnContinue is not, id equals AppResources.id.btnContinue at the break, the message names
     * that resource, and the later ids are never checked.
     */
    @NonNull
    private static BiometricConsentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.btnCancel;
            IncodeButton cancelButton = (IncodeButton) e_2.q(id, rootView);
            if (cancelButton == null) {
                break missingId;
            }

            id = AppResources.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            id = AppResources.id.checkBoxSign;
            CheckBox signCheckBox = (CheckBox) e_2.q(id, rootView);
            if (signCheckBox == null) {
                break missingId;
            }

            id = AppResources.id.consentContainer;
            LinearLayout consentContainer = (LinearLayout) e_2.q(id, rootView);
            if (consentContainer == null) {
                break missingId;
            }

            id = AppResources.id.scrollContent;
            ScrollView scrollContent = (ScrollView) e_2.q(id, rootView);
            if (scrollContent == null) {
                break missingId;
            }

            id = AppResources.id.textViewDesc;
            IncodeTextView descriptionText = (IncodeTextView) e_2.q(id, rootView);
            if (descriptionText == null) {
                break missingId;
            }

            id = AppResources.id.textViewTitle;
            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            return new BiometricConsentBinding((ConstraintLayout) rootView, cancelButton,
                    continueButton, signCheckBox, consentContainer, scrollContent,
                    descriptionText, titleText);
        }

        // getResourceName turns the numeric id into its full resource name for the message; for an
        // id the resources cannot resolve, it throws Resources.NotFoundException instead of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Public entry point. Unlike the other bindings' inflate methods it takes no parent ViewGroup.
     */
    @NonNull
    public static BiometricConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater);
    }
}
