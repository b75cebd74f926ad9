/*
 * Inflates the enter-CURP fragment layout against an optional parent and binds its
 * ConstraintLayout root plus six child views. inflate uses the parent only for layout params,
 * since attachToRoot is false, then passes the new tree to bind. bind checks the continue,
 * generate, edit-text, error, no-CURP and title ids in that order. A null at any step throws a
 * NullPointerException naming that id; otherwise the caller gets a binding whose getRoot it must
 * attach itself.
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

public final class EnterCurpBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    public final IncodeTextView generateButton;

    @NonNull
    public final IncodeEditText curpEditText;

    @NonNull
    public final IncodeTextView errorText;

    @NonNull
    public final IncodeTextView noCurpText;

    /**
     * Private, so the title can be reached from other classes only through the root.
     */
    @NonNull
    private IncodeTextView titleText;

    private EnterCurpBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton continueButton, @NonNull IncodeTextView generateButton,
            @NonNull IncodeEditText curpEditText, @NonNull IncodeTextView errorText,
            @NonNull IncodeTextView noCurpText, @NonNull IncodeTextView titleText) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.generateButton = generateButton;
        this.curpEditText = curpEditText;
        this.errorText = errorText;
        this.noCurpText = noCurpText;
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
    public static EnterCurpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View view = inflater.inflate(AppResources.layout.onboard_sdk_fragment_enter_curp, parent, false);
        return bind(view);
    }

    @NonNull
    private static EnterCurpBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id;
        id = AppResources.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
        if (continueButton != null) {
            id = AppResources.id.btnGenerate;
            IncodeTextView generateButton = (IncodeTextView) e_2.q(id, rootView);
            if (generateButton != null) {
                id = AppResources.id.editTextCurp;
                IncodeEditText curpEditText = (IncodeEditText) e_2.q(id, rootView);
                if (curpEditText != null) {
                    id = AppResources.id.tvError;
                    IncodeTextView errorText = (IncodeTextView) e_2.q(id, rootView);
                    if (errorText != null) {
                        id = AppResources.id.tvNoCurp;
                        IncodeTextView noCurpText = (IncodeTextView) e_2.q(id, rootView);
                        if (noCurpText != null) {
                            id = AppResources.id.tvTitle;
                            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
                            if (titleText != null) {
                                // The root is cast only here, after all six lookups, so a root
                                // that is not a ConstraintLayout surfaces as ClassCastException
                                // only once every child was found.
                                return new EnterCurpBinding((ConstraintLayout) rootView, continueButton, generateButton, curpEditText, errorText, noCurpText, titleText);
                            }
                        }
                    }
                }
            }
        }

        // For example, if tvError gives null, tvNoCurp and tvTitle are never looked up, and the
        // message names tvError's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
