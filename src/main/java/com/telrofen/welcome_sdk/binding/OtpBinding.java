/*
 * Inflates the OTP verification layout and binds ten child views: submit button, top logo, loader,
 * OTP input, progress container and five text views. inflate hands the root to bind, which checks
 * every id in a fixed order. bind then either calls the private constructor or throws a
 * NullPointerException naming the first id whose lookup returned null. getRootLayout and getRoot
 * both return the ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

/**
 * Binding class for the OTP verification screen.
 */
public final class OtpBinding implements a_2 {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top element must be that
     * type.
     */
    @NonNull private final ConstraintLayout root;

    /** Bottom text */
    @NonNull public final IncodeTextView bottomText;

    /** Error message text */
    @NonNull public final IncodeTextView errorText;

    /** Container for the loading progress indicator */
    @NonNull public final LinearLayout progressContainer;

    /** Loading progress bar */
    @NonNull private ProgressBar loader;

    /** Logo image at the top */
    @NonNull private ImageView logoImage;

    /** Progress status text */
    @NonNull private IncodeTextView progressText;

    /** Submit button */
    @NonNull public final IncodeButton submitButton;

    /** OTP code input view */
    @NonNull public final OtpTextView otpInput;

    /** Subtitle text */
    @NonNull public final IncodeTextView subtitleText;

    /** Title text */
    @NonNull public final IncodeTextView titleText;

    /**
     * The parameter order here mirrors bind's check order. The five IncodeTextView parameters must
     * stay in the same positions as the arguments in bind, because the compiler cannot detect a
     * swap between them.
     */
    private OtpBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton submitButton,
                       @NonNull ImageView logoImage, @NonNull ProgressBar loader,
                       @NonNull OtpTextView otpInput, @NonNull LinearLayout progressContainer,
                       @NonNull IncodeTextView bottomText, @NonNull IncodeTextView errorText,
                       @NonNull IncodeTextView progressText,
                       @NonNull IncodeTextView subtitleText,
                       @NonNull IncodeTextView titleText) {
        this.root = root;
        this.submitButton = submitButton;
        this.logoImage = logoImage;
        this.loader = loader;
        this.otpInput = otpInput;
        this.progressContainer = progressContainer;
        this.bottomText = bottomText;
        this.errorText = errorText;
        this.progressText = progressText;
        this.subtitleText = subtitleText;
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
    public static OtpBinding inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup container) {
        // Not attached to container; a null container leaves the root's layout parameters
        // unresolved against a parent.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_fragment_otp, container, false);
        return bind(view);
    }

    /**
     * Checks ten ids and stops at the first null. Example: if btnSubmit through txtBottom are all
     * found but txtError is not, id equals AppResources.id.txtError at the break and txtProgress,
     * txtSubtitle and txtTitle are never checked.
     */
    @NonNull
    private static OtpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.btnSubmit;
            IncodeButton submitButton = (IncodeButton) e_2.q(id, rootView);
            if (submitButton == null) {
                break missingId;
            }

            id = AppResources.id.ivLogoTop;
            ImageView logoImage = (ImageView) e_2.q(id, rootView);
            if (logoImage == null) {
                break missingId;
            }

            id = AppResources.id.loader;
            ProgressBar loader = (ProgressBar) e_2.q(id, rootView);
            if (loader == null) {
                break missingId;
            }

            // The OTP input must be an OtpTextView; another view type under this id fails here
            // with ClassCastException.
            id = AppResources.id.otpInput;
            OtpTextView otpInput = (OtpTextView) e_2.q(id, rootView);
            if (otpInput == null) {
                break missingId;
            }

            id = AppResources.id.progressContainer;
            LinearLayout progressContainer = (LinearLayout) e_2.q(id, rootView);
            if (progressContainer == null) {
                break missingId;
            }

            // The five text views below share one type, so each id must point to the intended
            // view. A wrong but existing id binds the wrong text without any error.
            id = AppResources.id.txtBottom;
            IncodeTextView bottomText = (IncodeTextView) e_2.q(id, rootView);
            if (bottomText == null) {
                break missingId;
            }

            id = AppResources.id.txtError;
            IncodeTextView errorText = (IncodeTextView) e_2.q(id, rootView);
            if (errorText == null) {
                break missingId;
            }

            id = AppResources.id.txtProgress;
            IncodeTextView progressText = (IncodeTextView) e_2.q(id, rootView);
            if (progressText == null) {
                break missingId;
            }

            id = AppResources.id.txtSubtitle;
            IncodeTextView subtitleText = (IncodeTextView) e_2.q(id, rootView);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.id.txtTitle;
            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            return new OtpBinding((ConstraintLayout) rootView, submitButton, logoImage, loader,
                    otpInput, progressContainer, bottomText, errorText, progressText, subtitleText,
                    titleText);
        }
        // id still holds the failing id; getResourceName converts it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
