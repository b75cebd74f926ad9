/*
 * Inflates the captcha layout and resolves its eight required child views into fields, so the
 * screen reaches each widget through one object. The public inflate is the only way in. It
 * inflates the layout with no parent and passes the root to bind. bind looks up each id in a fixed
 * order and either builds the binding through the private constructor or throws, naming the first
 * id it could not resolve. getRoot returns that same root ScrollView for the caller to attach.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Binding for captcha activity.
 */
public final class CaptchaActivityBinding implements f3.a_2 {
    /**
     * Root of the inflated layout. bind casts the inflated root to ScrollView, so the layout's top
     * element must be a ScrollView or binding fails with ClassCastException.
     */
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * The public final widgets are never null once a binding exists, because bind breaks out
     * before reaching the constructor on any null lookup.
     */
    @NonNull
    public final IncodeButton submitButton;
    /**
     * Kept private but still required: a layout without ivLogoTop makes bind throw, even though
     * callers cannot reach this field.
     */
    @NonNull
    private ImageView logoImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final OtpTextView captchaOtp;
    @NonNull
    public final IncodeTextView captchaText;
    @NonNull
    private IncodeTextView captchaTitle;
    @NonNull
    public final IncodeTextView errorText;
    @NonNull
    public final IncodeTextView feedbackText;

    /**
     * Private, so every instance comes from bind, with all eight view arguments already checked
     * for null.
     */
    private CaptchaActivityBinding(@NonNull ScrollView rootScrollView,
                                   @NonNull IncodeButton submitButton, @NonNull ImageView logoImage,
                                   @NonNull ProgressBar progressBar, @NonNull OtpTextView captchaOtp,
                                   @NonNull IncodeTextView captchaText,
                                   @NonNull IncodeTextView captchaTitle,
                                   @NonNull IncodeTextView errorText,
                                   @NonNull IncodeTextView feedbackText) {
        this.rootScrollView = rootScrollView;
        this.submitButton = submitButton;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.captchaOtp = captchaOtp;
        this.captchaText = captchaText;
        this.captchaTitle = captchaTitle;
        this.errorText = errorText;
        this.feedbackText = feedbackText;
    }

    /**
     * Delegates to getScrollView, so the interface method and the typed getter return the same
     * instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getScrollView();
    }

    @NonNull
    public ScrollView getScrollView() {
        return rootScrollView;
    }

    @NonNull
    public static CaptchaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static CaptchaActivityBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned unattached.
        // Each call builds a new view tree and so a separate binding.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_captcha, null, false);
        return bind(root);
    }

    @NonNull
    private static CaptchaActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId:
        {
            // Each step sets id before its lookup. The first null result breaks out, so only the
            // earliest missing id in this order is reported, even if later ones are missing too.
            id = R.id.btnSubmit;
            IncodeButton submitButton = (IncodeButton) E4.e_2.q(id, rootView);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            ImageView logoImage = (ImageView) E4.e_2.q(id, rootView);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar progressBar = (ProgressBar) E4.e_2.q(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.otpCaptcha;
            OtpTextView captchaOtp = (OtpTextView) E4.e_2.q(id, rootView);
            if (captchaOtp == null) {
                break missingId;
            }

            id = R.id.txtCaptcha;
            IncodeTextView captchaText = (IncodeTextView) E4.e_2.q(id, rootView);
            if (captchaText == null) {
                break missingId;
            }

            id = R.id.txtCaptchaTitle;
            IncodeTextView captchaTitle = (IncodeTextView) E4.e_2.q(id, rootView);
            if (captchaTitle == null) {
                break missingId;
            }

            id = R.id.txtError;
            IncodeTextView errorText = (IncodeTextView) E4.e_2.q(id, rootView);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.txtFeedback;
            IncodeTextView feedbackText = (IncodeTextView) E4.e_2.q(id, rootView);
            if (feedbackText == null) {
                break missingId;
            }

            return new CaptchaActivityBinding((ScrollView) rootView, submitButton, logoImage,
                    progressBar, captchaOtp, captchaText, captchaTitle, errorText, feedbackText);
        }
        // getResourceName turns the numeric id into a package:type/entry name. A missing txtError
        // therefore gives a message ending in id/txtError rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
