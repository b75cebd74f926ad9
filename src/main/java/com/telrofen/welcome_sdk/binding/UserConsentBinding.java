/*
 * Binds the user consent screen: a title, a WebView, a consent text with a toggle in its wrapper,
 * two dividers and a continue button. inflate forwards to inflateLayout, which inflates the
 * consent layout with no parent and passes the root to bind. bind looks up eight ids in order
 * through e_2.q and throws a NullPointerException naming the first id whose result is null. The
 * public fields give callers the toggle, the texts, the WebView and the continue button, while
 * getRoot and getRootLayout return the shared ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import E4.e_2;
import f3.a_2;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class UserConsentBinding implements a_2 {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    private LinearLayout checkBoxConsentWrapper;

    /**
     * A ToggleButton stands in as the consent check box; callers read or react to its checked
     * state through this reference.
     */
    @NonNull
    public final ToggleButton consentCheckbox;

    @NonNull
    public final IncodeTextView consentText;

    /**
     * Typed as a plain View, so any view class under this id satisfies bind.
     */
    @NonNull
    private View divider;

    @NonNull
    private View dividerBottom;

    @NonNull
    public final IncodeTextView textViewTitle;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this constructor, after confirming each of the eight views exists, so every
     * field holds a non-null reference.
     */
    private UserConsentBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton btnContinue,
                               @NonNull LinearLayout checkBoxConsentWrapper, @NonNull ToggleButton consentCheckbox,
                               @NonNull IncodeTextView consentText, @NonNull View divider, @NonNull View dividerBottom,
                               @NonNull IncodeTextView textViewTitle, @NonNull WebView webView) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.checkBoxConsentWrapper = checkBoxConsentWrapper;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.textViewTitle = textViewTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same root object as getRootLayout, exposed as a View through the a_2 override.
        return getRootLayout();
    }

    @NonNull
    public static UserConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // The only public way to build this binding; it always inflates without a parent.
        return inflateLayout(inflater);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    private static UserConsentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not used and the view comes back
        // unattached, so the caller must install it, for example as an activity's content view.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_activity_user_consent, null, false);
        return bind(view);
    }

    @NonNull
    private static UserConsentBinding bind(@NonNull View statuesView) {
        int id;
        // The order is btnContinue, checkBoxConsentWrapper, consent_checkbox, consent_text,
        // divider, dividerBottom, textViewTitle, webView; since id changes just before each
        // lookup, the error names the earliest absent view in that sequence.
        missingId:{
            id = AppResources.id.btnContinue;
            IncodeButton btnContinue = (IncodeButton) e_2.q(id, statuesView);
            if (btnContinue == null) {
                break missingId;
            }

            id = AppResources.id.checkBoxConsentWrapper;
            LinearLayout checkBoxConsentWrapper = (LinearLayout) e_2.q(id, statuesView);
            if (checkBoxConsentWrapper == null) {
                break missingId;
            }

            // The resource ids here are consent_checkbox and consent_text with underscores, while
            // the Java fields use camel case; the XML must keep these exact ids.
            id = AppResources.id.consent_checkbox;
            ToggleButton consentCheckbox = (ToggleButton) e_2.q(id, statuesView);
            if (consentCheckbox == null) {
                break missingId;
            }

            id = AppResources.id.consent_text;
            IncodeTextView consentText = (IncodeTextView) e_2.q(id, statuesView);
            if (consentText == null) {
                break missingId;
            }

            id = AppResources.id.divider;
            // No cast is applied to divider and dividerBottom, so these two lookups can fail only
            // by returning null, never with ClassCastException.
            View divider = e_2.q(id, statuesView);
            if (divider == null) {
                break missingId;
            }

            id = AppResources.id.dividerBottom;
            View dividerBottom = e_2.q(id, statuesView);
            if (dividerBottom == null) {
                break missingId;
            }

            id = AppResources.id.textViewTitle;
            IncodeTextView textViewTitle = (IncodeTextView) e_2.q(id, statuesView);
            if (textViewTitle == null) {
                break missingId;
            }

            id = AppResources.id.webView;
            WebView webView = (WebView) e_2.q(id, statuesView);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all eight views resolved; the root cast throws ClassCastException
            // if the layout's top view is not a ConstraintLayout.
            return new UserConsentBinding((ConstraintLayout) statuesView, btnContinue,
                    checkBoxConsentWrapper, consentCheckbox, consentText, divider, dividerBottom,
                    textViewTitle, webView);
        }
        // getResourceName converts the failing numeric id into its resource name for the exception
        // message.
        String missingId = statuesView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
