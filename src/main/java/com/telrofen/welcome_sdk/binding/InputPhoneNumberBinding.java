/*
 * Inflates the phone number layout and binds its continue button, opt-in checkbox, phone number
 * input, separator and title. inflate passes the root to bind, which checks five ids in order and
 * either constructs the binding or throws a NullPointerException naming the first id that returned
 * null. getRootLayout and getRoot expose the same ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

/**
 * Binding class for the phone number input screen.
 */
public final class InputPhoneNumberBinding implements a_2 {
    /**
     * Must be a ConstraintLayout, since bind casts the inflated root to that type.
     */
    @NonNull private final ConstraintLayout root;

    /** Continue button */
    @NonNull public final IncodeButton continueButton;

    /** Opt-in checkbox */
    @NonNull public final CheckBox optInCheckBox;

    /** Phone number input field */
    @NonNull public final IncodeEditText phoneNumberInput;

    /** Title text */
    @NonNull private IncodeTextView titleText;

    /** Separator view */
    @NonNull private View separator;

    /**
     * Typed form of the root; getRoot returns the same object as a View.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static InputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup container) {
        // Inflates without attaching to container, which may be null.
        View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_input_phone_number, container, false);
        return bind(root);
    }

    /**
     * Checks btnContinue, checkBoxOptIn, editTextPhoneNumber, separator and tvTitle in that order,
     * stopping at the first null. The separator is kept as a plain View, so its id may belong to
     * any view type.
     */
    @NonNull
    private static InputPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            // The opt-in checkbox is required like every other child here; if it is missing,
            // binding fails rather than leaving the field null.
            id = AppResources.id.checkBoxOptIn;
            CheckBox optInCheckBox = (CheckBox) e_2.q(id, rootView);
            if (optInCheckBox == null) {
                break missingId;
            }

            id = AppResources.id.editTextPhoneNumber;
            IncodeEditText phoneNumberInput = (IncodeEditText) e_2.q(id, rootView);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = AppResources.id.separator;
            View separator = e_2.q(id, rootView);
            if (separator == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            return new InputPhoneNumberBinding((ConstraintLayout) rootView, continueButton,
                    optInCheckBox, phoneNumberInput, separator, titleText);
        }
        // Only reached by a break; id names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private and called only from bind. Its parameter order (separator before titleText) must
     * match the arguments passed there.
     */
    private InputPhoneNumberBinding(@NonNull ConstraintLayout root,
                                    @NonNull IncodeButton continueButton,
                                    @NonNull CheckBox optInCheckBox,
                                    @NonNull IncodeEditText phoneNumberInput,
                                    @NonNull View separator,
                                    @NonNull IncodeTextView titleText) {
        this.root = root;
        this.continueButton = continueButton;
        this.optInCheckBox = optInCheckBox;
        this.phoneNumberInput = phoneNumberInput;
        this.separator = separator;
        this.titleText = titleText;
    }
}
