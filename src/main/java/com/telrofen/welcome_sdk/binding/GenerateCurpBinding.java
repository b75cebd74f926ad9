/*
 * Inflates the CURP generation form and binds its continue button, gender and state spinners,
 * three name inputs, birth date text and title. inflate passes the inflated root to bind, which
 * checks eight ids in order. bind then either builds the binding through the private constructor
 * or throws a NullPointerException naming the first missing id. Unlike the other bindings in this
 * package, the root is a ScrollView; getRootScrollView returns it with that type and getRoot
 * returns it as a View.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

/**
 * Binding class for the CURP generation input screen.
 */
public final class GenerateCurpBinding implements a_2 {
    /**
     * Root is a ScrollView, so the layout's top element must be one; bind casts to it.
     */
    @NonNull private final ScrollView root;

    /** Continue button */
    @NonNull public final IncodeButton continueButton;

    /** Gender selection dropdown */
    @NonNull public final IncodeSpinner genderSpinner;

    /** State selection dropdown */
    @NonNull public final IncodeSpinner stateSpinner;

    /** First last name input field */
    @NonNull public final IncodeEditText firstLastNameInput;

    /** Name input field */
    @NonNull public final IncodeEditText nameInput;

    /** Second last name input field */
    @NonNull public final IncodeEditText secondLastNameInput;

    /** Birth date text view */
    @NonNull public final IncodeTextView birthDateText;

    /** Title text */
    @NonNull private IncodeTextView titleText;

    /**
     * Argument order must match bind's call exactly. The three IncodeEditText parameters and the
     * two IncodeTextView parameters can be swapped without a compile error, which would silently
     * bind the wrong view to a field.
     */
    private GenerateCurpBinding(@NonNull ScrollView root, @NonNull IncodeButton continueButton,
                                @NonNull IncodeSpinner genderSpinner,
                                @NonNull IncodeSpinner stateSpinner,
                                @NonNull IncodeEditText firstLastNameInput,
                                @NonNull IncodeEditText nameInput,
                                @NonNull IncodeEditText secondLastNameInput,
                                @NonNull IncodeTextView birthDateText,
                                @NonNull IncodeTextView titleText) {
        this.root = root;
        this.continueButton = continueButton;
        this.genderSpinner = genderSpinner;
        this.stateSpinner = stateSpinner;
        this.firstLastNameInput = firstLastNameInput;
        this.nameInput = nameInput;
        this.secondLastNameInput = secondLastNameInput;
        this.birthDateText = birthDateText;
        this.titleText = titleText;
    }

    /**
     * Typed accessor for the ScrollView root; getRoot returns the same object.
     */
    @NonNull
    public final ScrollView getRootScrollView() {
        return root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootScrollView();
    }

    @NonNull
    public static GenerateCurpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup container) {
        // Inflates without attaching. A null container is allowed, and in that case the root's
        // layout parameters are not built against a parent.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_fragment_generate_curp, container, false);
        return bind(view);
    }

    /**
     * Fails on the first id whose lookup yields null, and id keeps that value after the break.
     * Example: with both name fields missing, editTextFirstLastName is checked before
     * editTextName, so only the first-last-name id is reported.
     */
    @NonNull
    private static GenerateCurpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            // Both spinners are required. A layout that puts a different view type under this id
            // fails with ClassCastException at this cast, not with the missing-view message.
            id = AppResources.id.dropDownGender;
            IncodeSpinner genderSpinner = (IncodeSpinner) e_2.q(id, rootView);
            if (genderSpinner == null) {
                break missingId;
            }

            id = AppResources.id.dropDownState;
            IncodeSpinner stateSpinner = (IncodeSpinner) e_2.q(id, rootView);
            if (stateSpinner == null) {
                break missingId;
            }

            id = AppResources.id.editTextFirstLastName;
            IncodeEditText firstLastNameInput = (IncodeEditText) e_2.q(id, rootView);
            if (firstLastNameInput == null) {
                break missingId;
            }

            id = AppResources.id.editTextName;
            IncodeEditText nameInput = (IncodeEditText) e_2.q(id, rootView);
            if (nameInput == null) {
                break missingId;
            }

            id = AppResources.id.editTextSecondLastName;
            IncodeEditText secondLastNameInput = (IncodeEditText) e_2.q(id, rootView);
            if (secondLastNameInput == null) {
                break missingId;
            }

            // The birth date is bound as a text view, not as an editable field like the name
            // inputs.
            id = AppResources.id.textViewBirthDate;
            IncodeTextView birthDateText = (IncodeTextView) e_2.q(id, rootView);
            if (birthDateText == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a wrong root type shows up
            // only when every child id resolves.
            return new GenerateCurpBinding((ScrollView) rootView, continueButton, genderSpinner,
                    stateSpinner, firstLastNameInput, nameInput, secondLastNameInput, birthDateText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
