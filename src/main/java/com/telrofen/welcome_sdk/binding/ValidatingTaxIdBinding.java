/*
 * Inflates the tax ID validating layout and binds its icon and title, both required. inflate
 * passes the root to bind, which checks the two ids in order. bind then constructs the binding or
 * throws a NullPointerException with the resource name of the first id whose lookup returned null.
 * The final fields are set once, and getRootLayout and getRoot expose the same ConstraintLayout
 * root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

/**
 * Binding class for the Tax ID validating screen.
 */
public final class ValidatingTaxIdBinding implements a_2 {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull private final ConstraintLayout rootView;

    /** Icon image */
    @NonNull public final ImageView icon;

    /** Title text */
    @NonNull public final IncodeTextView titleText;

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ValidatingTaxIdBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup container) {
        // Inflated without attaching to container, which may be null.
        View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_validating_tax_id, container, false);
        return bind(root);
    }

    /**
     * Private; only bind calls it, after both children are checked for null.
     */
    private ValidatingTaxIdBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView icon,
                                   @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Checks ivIcon, then tvTitle. The first null breaks out with id set to that resource, and the
     * root cast runs only when both are present.
     */
    @NonNull
    private static ValidatingTaxIdBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = AppResources.id.ivIcon;
            ImageView icon = (ImageView) e_2.q(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            return new ValidatingTaxIdBinding((ConstraintLayout) rootView, icon, titleText);
        }

        // Reached only through a break; getResourceName turns the stored id into the name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }
}
