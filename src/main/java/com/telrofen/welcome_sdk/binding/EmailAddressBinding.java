/*
 * Inflates the email address layout into an optional container and binds its continue button,
 * email input, separator and title, throwing if any of them is absent. inflate passes the inflated
 * root to bind, which checks four ids in order and then calls the private constructor. getRoot and
 * getRootLayout both return the same ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Binding class for the email address input screen.
 */
public final class EmailAddressBinding implements a_2 {
    /**
     * Root view. bind's cast requires the layout's top element to be a ConstraintLayout, otherwise
     * it fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout root;

    /** Continue button */
    @NonNull public final IncodeButton continueButton;

    /** Email address input field */
    @NonNull public final IncodeEditText emailInput;

    /** Title text */
    @NonNull private IncodeTextView titleText;

    /** Separator view */
    @NonNull private View separator;

    private EmailAddressBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton continueButton,
                                @NonNull IncodeEditText emailInput, @NonNull View separator,
                                @NonNull IncodeTextView titleText) {
        this.root = root;
        this.continueButton = continueButton;
        this.emailInput = emailInput;
        this.separator = separator;
        this.titleText = titleText;
    }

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
    public static EmailAddressBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup container) {
        // container may be null. Because attachToRoot is false, the view is not added to the
        // container; the container is only used to build the root's layout parameters.
        View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_email_address, container, false);
        return bind(root);
    }

    /**
     * Checks the continue button, email field, separator and title in that order, so when several
     * are missing the message names the first of them. The separator is taken as a plain View with
     * no cast, so any view type with that id matches.
     */
    @NonNull
    private static EmailAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            id = AppResources.id.editTextEmailAddress;
            IncodeEditText emailInput = (IncodeEditText) e_2.q(id, rootView);
            if (emailInput == null) {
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

            return new EmailAddressBinding((ConstraintLayout) rootView, continueButton, emailInput,
                    separator, titleText);
        }
        // Reached only through a break, when id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
