/*
 * Wraps the inflated machine learning consent layout, holding typed references to its root and
 * seven child views. inflate inflates the layout resource with no parent, and bind then resolves
 * the views by id in a fixed order. bind throws naming the first view it cannot find; otherwise it
 * builds the binding through the private constructor, which assigns each reference once. getRoot
 * and getRootView return the same root object.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import layoutbinding.LayoutBinding;
import viewlookup.ViewLookup;

public final class MachineLearningConsentBinding implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    public final CheckBox signCheckBox;

    @NonNull
    private View dividerView;

    @NonNull
    private View bottomDividerView;

    @NonNull
    private ScrollView contentScrollView;

    @NonNull
    public final IncodeTextView consentText;

    @NonNull
    public final IncodeTextView titleText;

    @NonNull
    public final ConstraintLayout getRootView() {return rootView;}

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root, detached.
     * That is the view bind casts to ConstraintLayout, and the caller must attach it before it
     * appears.
     */
    @NonNull
    private static MachineLearningConsentBinding inflateAndBind(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_machine_learning_consent, null, false));
    }

    private MachineLearningConsentBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton continueButton, @NonNull CheckBox signCheckBox, @NonNull View dividerView, @NonNull View bottomDividerView, @NonNull ScrollView contentScrollView, @NonNull IncodeTextView consentText, @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.signCheckBox = signCheckBox;
        this.dividerView = dividerView;
        this.bottomDividerView = bottomDividerView;
        this.contentScrollView = contentScrollView;
        this.consentText = consentText;
        this.titleText = titleText;
    }

    @NonNull
    public static MachineLearningConsentBinding inflate(@NonNull LayoutInflater inflater) {return inflateAndBind(inflater);}

    /**
     * Each lookup runs only after all earlier ones returned non-null, so the constructor is
     * reached only with every view present. A view whose class does not match its cast throws
     * ClassCastException at that line rather than the missing-view error.
     */
    @NonNull
    private static MachineLearningConsentBinding bind(@NonNull View root) {
        // Each lookup stores its id first so the error below can name the missing view
        int id = AppResources.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewLookup.findChildView(id, root);
        if (continueButton != null) {
            id = AppResources.id.checkBoxSign;
            CheckBox signCheckBox = (CheckBox) ViewLookup.findChildView(id, root);
            if (signCheckBox != null) {
                id = AppResources.id.divider;
                // Both dividers are kept as plain View with no cast, so any view class in the
                // layout satisfies bind for these two ids.
                View dividerView = ViewLookup.findChildView(id, root);
                if (dividerView != null) {
                    id = AppResources.id.dividerBottom;
                    View bottomDividerView = ViewLookup.findChildView(id, root);
                    if (bottomDividerView != null) {
                        id = AppResources.id.scrollContent;
                        ScrollView contentScrollView = (ScrollView) ViewLookup.findChildView(id, root);
                        if (contentScrollView != null) {
                            id = AppResources.id.textViewConsent;
                            IncodeTextView consentText = (IncodeTextView) ViewLookup.findChildView(id, root);
                            if (consentText != null) {
                                id = AppResources.id.textViewTitle;
                                IncodeTextView titleText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                if (titleText != null) {
                                    // The root is cast only after all seven lookups have
                                    // succeeded. The two text views are adjacent parameters of the
                                    // same type, so their order in this call decides which field
                                    // gets which view.
                                    return new MachineLearningConsentBinding((ConstraintLayout) root, continueButton, signCheckBox, dividerView, bottomDividerView, contentScrollView, consentText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the id whose lookup returned null. For example, if checkBoxSign is
        // missing, the button is found, id becomes checkBoxSign, that lookup fails, and the
        // message names checkBoxSign.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return getRootView();
    }
}
