/*
 * Inflates the CURP generating layout and binds its icon, subtitle and title, all of which are
 * required. inflate hands the root to bind, which checks three ids in order. bind then builds the
 * instance, or throws naming the first id whose lookup returned null. All fields are final and set
 * once in the private constructor.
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
 * Binding class for the CURP generating screen.
 */
public final class GeneratingCurpBinding implements a_2 {
    /**
     * ConstraintLayout root, returned by both getRootLayout and getRoot.
     */
    @NonNull private final ConstraintLayout root;

    /** Icon image */
    @NonNull public final ImageView icon;

    /** Subtitle text */
    @NonNull public final IncodeTextView subtitleText;

    /** Title text */
    @NonNull public final IncodeTextView titleText;

    private GeneratingCurpBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                                  @NonNull IncodeTextView subtitleText,
                                  @NonNull IncodeTextView titleText) {
        this.root = root;
        this.icon = icon;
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
    public static GeneratingCurpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container) {
        // Not attached to container, even when one is given.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_fragment_generating_curp, container, false);
        return bind(view);
    }

    /**
     * The order ivIcon, tvSubtitle, tvTitle decides which id is named when several are missing.
     * The root cast runs only after all three succeed.
     */
    @NonNull
    private static GeneratingCurpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.ivIcon;
            ImageView icon = (ImageView) e_2.q(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.id.tvSubtitle;
            IncodeTextView subtitleText = (IncodeTextView) e_2.q(id, rootView);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            return new GeneratingCurpBinding((ConstraintLayout) rootView, icon, subtitleText,
                    titleText);
        }
        // id still holds the failing id after the break; getResourceName supplies the readable
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
