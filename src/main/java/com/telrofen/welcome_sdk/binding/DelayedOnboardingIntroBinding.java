/*
 * Inflates the delayed onboarding intro layout and resolves six required children, among them a
 * close image, the continue button and a guideline, into one binding. inflate hands the parentless
 * root to bind. bind resolves ids in a fixed order and either constructs the binding around the
 * root ConstraintLayout or throws, naming the first unresolved id. Only continueButton is public;
 * the other children are held privately. getRoot returns the same root as getConstraintLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Binding for the delayed onboarding intro screen.
 */
public final class DelayedOnboardingIntroBinding implements f3.a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private ImageView closeImage;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    private ImageView noInternetImage;
    /**
     * A Guideline only positions other views, yet it is checked like the rest, so removing it from
     * the layout makes bind throw.
     */
    @NonNull
    private Guideline guideline;
    @NonNull
    private TextView noInternetTitle;
    @NonNull
    private TextView noInternetDescription;

    @Override
    @NonNull
    public View getRoot() {
        return getConstraintLayout();
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return rootLayout;
    }

    @NonNull
    public static DelayedOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static DelayedOnboardingIntroBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller attaches the returned root.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_delayed_onboarding_intro, null, false);
        return bind(root);
    }

    @NonNull
    private static DelayedOnboardingIntroBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path, with id left at the failed lookup.
        missingId:
        {
            id = R.id.btnClose;
            ImageView closeImage = (ImageView) E4.e_2.q(id, rootView);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) E4.e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.ivNoInternet;
            ImageView noInternetImage = (ImageView) E4.e_2.q(id, rootView);
            if (noInternetImage == null) {
                break missingId;
            }

            id = R.id.onboard_sdk_guideline;
            Guideline guideline = (Guideline) E4.e_2.q(id, rootView);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvNoInternet;
            TextView noInternetTitle = (TextView) E4.e_2.q(id, rootView);
            if (noInternetTitle == null) {
                break missingId;
            }

            id = R.id.tvNoInternetDescription;
            TextView noInternetDescription = (TextView) E4.e_2.q(id, rootView);
            if (noInternetDescription == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. Argument order matters: closeImage and
            // noInternetImage are both ImageView, and the two no-internet texts are both TextView,
            // so a swap would still compile but bind the wrong views.
            return new DelayedOnboardingIntroBinding((ConstraintLayout) rootView, closeImage,
                    continueButton, noInternetImage, guideline, noInternetTitle,
                    noInternetDescription);
        }
        // Resolves the failed id to its resource name; for example, a missing btnClose yields a
        // message ending in id/btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DelayedOnboardingIntroBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull ImageView closeImage, @NonNull IncodeButton continueButton,
                                          @NonNull ImageView noInternetImage, @NonNull Guideline guideline,
                                          @NonNull TextView noInternetTitle,
                                          @NonNull TextView noInternetDescription) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.continueButton = continueButton;
        this.noInternetImage = noInternetImage;
        this.guideline = guideline;
        this.noInternetTitle = noInternetTitle;
        this.noInternetDescription = noInternetDescription;
    }
}
