/*
 * Inflates the CURP validating layout and binds its icon and title, both required. inflate hands
 * the root to bind, which checks the two ids in order. bind then either calls the private
 * constructor or throws a NullPointerException naming the id whose lookup returned null.
 * getRootLayout and getRoot return the same ConstraintLayout root.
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
 * Binding class for the CURP validating screen.
 */
public final class ValidatingCurpBinding implements a_2 {
    /**
     * Must be a ConstraintLayout, since bind casts the inflated root to it.
     */
    @NonNull private final ConstraintLayout root;

    /** Icon image */
    @NonNull public final ImageView icon;

    /** Title text */
    @NonNull public final IncodeTextView titleText;

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ValidatingCurpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container) {
        // Not attached to container; container may be null.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_fragment_validating_curp, container, false);
        return bind(view);
    }

    /**
     * Private, so bind is the only way to obtain an instance, which keeps both children non-null.
     */
    private ValidatingCurpBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                                  @NonNull IncodeTextView titleText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Checks ivIcon before tvTitle, so when both are missing only ivIcon is named. The root is
     * cast only after both are found.
     */
    @NonNull
    private static ValidatingCurpBinding bind(@NonNull View rootView) {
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

            return new ValidatingCurpBinding((ConstraintLayout) rootView, icon, titleText);
        }
        // id holds the failing id after the break; getResourceName converts it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }
}
