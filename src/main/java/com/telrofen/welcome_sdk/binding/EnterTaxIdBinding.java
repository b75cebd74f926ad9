/*
 * Inflates the enter-tax-id fragment layout against an optional parent and binds its
 * ConstraintLayout root plus three child views. bind looks up the continue button, the edit text
 * and the title in that order and builds the binding only if all three are non-null. Otherwise it
 * throws a NullPointerException naming the first id that failed.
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

public final class EnterTaxIdBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    public final IncodeEditText taxIdEditText;

    /**
     * Private, so callers reach only continueButton and taxIdEditText among the children.
     */
    @NonNull
    private IncodeTextView titleText;

    private EnterTaxIdBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton continueButton, @NonNull IncodeEditText taxIdEditText,
            @NonNull IncodeTextView titleText) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.taxIdEditText = taxIdEditText;
        this.titleText = titleText;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static EnterTaxIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View view = inflater.inflate(AppResources.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
        return bind(view);
    }

    @NonNull
    private static EnterTaxIdBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id;
        id = AppResources.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
        if (continueButton != null) {
            id = AppResources.id.editTextTaxId;
            IncodeEditText taxIdEditText = (IncodeEditText) e_2.q(id, rootView);
            if (taxIdEditText != null) {
                id = AppResources.id.tvTitle;
                IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
                if (titleText != null) {
                    // The cast comes after all three lookups, so a wrong root class is reported as
                    // ClassCastException only when every child exists.
                    return new EnterTaxIdBinding((ConstraintLayout) rootView, continueButton, taxIdEditText, titleText);
                }
            }
        }

        // For example, if btnContinue gives null, the other two ids are never looked up and the
        // message names btnContinue's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
