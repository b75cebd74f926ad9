/*
 * Wraps the inflated government validation layout, holding typed references to its root and four
 * child views. inflate inflates the layout resource with no parent and passes the root to bind.
 * bind looks up each view in turn and throws naming the first one missing; otherwise it calls the
 * private constructor, where each reference is assigned once.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import layoutbinding.LayoutBinding;
import viewlookup.ViewLookup;

public final class GovernmentValidationBinding2 implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView governmentImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    private ImageView logoTopImage;

    @NonNull
    public final IncodeTextView titleText;

    @NonNull
    private static GovernmentValidationBinding2 inflateAndBind(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_government_validation, null, false));
    }

    /**
     * @return Root.
     */
    @NonNull
    public final ConstraintLayout getRootView() {return rootView;}

    @NonNull
    public static GovernmentValidationBinding2 inflate(@NonNull LayoutInflater inflater) {return inflateAndBind(inflater);}

    /**
     * A null from any lookup skips the remaining ones and falls through to the throw, with id
     * still set to the id that failed. A view of the wrong class throws ClassCastException at its
     * cast instead.
     */
    @NonNull
    private static GovernmentValidationBinding2 bind(@NonNull View root) {
        // Each lookup stores its id first so the error below can name the missing view
        int id = AppResources.id.ivGovtIncode;
        ImageView governmentImage = (ImageView) ViewLookup.findChildView(id, root);
        if (governmentImage != null) {
            id = AppResources.id.ivIcon;
            ImageView iconImage = (ImageView) ViewLookup.findChildView(id, root);
            if (iconImage != null) {
                id = AppResources.id.ivLogoTop;
                ImageView logoTopImage = (ImageView) ViewLookup.findChildView(id, root);
                if (logoTopImage != null) {
                    id = AppResources.id.tvTitle;
                    IncodeTextView titleText = (IncodeTextView) ViewLookup.findChildView(id, root);
                    if (titleText != null) {
                        // The root is cast only here, so a layout root that is not a
                        // ConstraintLayout fails after all four lookups have succeeded.
                        return new GovernmentValidationBinding2((ConstraintLayout) root, governmentImage, iconImage, logoTopImage, titleText);
                    }
                }
            }
        }

        // For example, if ivLogoTop is absent, id was set to it just before its lookup returned
        // null, so the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Three ImageView parameters come in a row, so swapping two of them in the bind call would
     * compile and bind the wrong images.
     */
    private GovernmentValidationBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView governmentImage, @NonNull ImageView iconImage, @NonNull ImageView logoTopImage, @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.governmentImage = governmentImage;
        this.iconImage = iconImage;
        this.logoTopImage = logoTopImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return getRootView();
    }
}
