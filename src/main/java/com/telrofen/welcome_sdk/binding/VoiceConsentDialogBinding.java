/*
 * Inflates the voice-consent dialog layout with no parent and binds its ConstraintLayout root plus
 * five child views. inflate delegates to inflateLayout, which passes the detached tree to bind.
 * bind checks the done and try-again buttons, a guideline and the description and title texts in
 * that order. A null at any step ends in a NullPointerException naming that id.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class VoiceConsentDialogBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeButton doneButton;

    @NonNull
    public final IncodeButton tryAgainButton;

    /**
     * Private and required: bind throws if onboard_sdk_guideline3 is absent, even though no other
     * class can read it here.
     */
    @NonNull
    private Guideline guideline;

    @NonNull
    public final IncodeTextView descriptionText;

    @NonNull
    private IncodeTextView titleText;

    private VoiceConsentDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton doneButton, @NonNull IncodeButton tryAgainButton,
            @NonNull Guideline guideline, @NonNull IncodeTextView descriptionText,
            @NonNull IncodeTextView titleText) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.tryAgainButton = tryAgainButton;
        this.guideline = guideline;
        this.descriptionText = descriptionText;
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
    public static VoiceConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static VoiceConsentDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {        View view = inflater.inflate(AppResources.layout.onboard_sdk_dialog_voice_consent, null, false);
        return bind(view);
    }

    @NonNull
    private static VoiceConsentDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id;
        id = AppResources.id.btnDone;
        IncodeButton doneButton = (IncodeButton) e_2.q(id, rootView);
        if (doneButton != null) {
            id = AppResources.id.btnTryAgain;
            IncodeButton tryAgainButton = (IncodeButton) e_2.q(id, rootView);
            if (tryAgainButton != null) {
                id = AppResources.id.onboard_sdk_guideline3;
                // The cast to Guideline runs on the non-null result only after the id is found; a
                // view of another class under this id fails with ClassCastException.
                Guideline guideline = (Guideline) e_2.q(id, rootView);
                if (guideline != null) {
                    id = AppResources.id.tvVoiceConsentDialogDescription;
                    IncodeTextView descriptionText = (IncodeTextView) e_2.q(id, rootView);
                    if (descriptionText != null) {
                        id = AppResources.id.tvVoiceConsentDialogTitle;
                        IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
                        if (titleText != null) {
                            // The root is cast after all five lookups succeed, and the arguments
                            // must keep the constructor's order, because the two IncodeButton and
                            // two IncodeTextView slots would accept each other's views.
                            return new VoiceConsentDialogBinding((ConstraintLayout) rootView, doneButton, tryAgainButton, guideline, descriptionText, titleText);
                        }
                    }
                }
            }
        }

        // For example, if btnTryAgain gives null, the guideline and both texts are never looked up
        // and the message names btnTryAgain's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
