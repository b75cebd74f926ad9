/*
 * Inflates the custom watchlist layout and binds its icon and title views, exposing the root
 * ConstraintLayout through both getRootLayout and getRoot. inflate passes the parentless root to
 * bind. bind checks ivIcon before tvTitle and throws with the resource name of the first one
 * missing.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Instances come only from bind, through the private constructor, after both child lookups have
 * returned non-null.
 */
public final class CustomWatchlistBinding implements f3.a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IncodeTextView title;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static CustomWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static CustomWatchlistBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root detached, so the caller
        // decides where it goes.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_custom_watchlist, null, false);
        return bind(root);
    }

    @NonNull
    private static CustomWatchlistBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivIcon;
            ImageView icon = (ImageView) E4.e_2.q(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView title = (IncodeTextView) E4.e_2.q(id, rootView);
            if (title == null) {
                break missingId;
            }

            // Reached only after both lookups are non-null. A root that is not a ConstraintLayout
            // fails at this cast with ClassCastException, not with the missing-view message.
            return new CustomWatchlistBinding((ConstraintLayout) rootView, icon, title);
        }
        // id still holds ivIcon or tvTitle, whichever lookup broke the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private CustomWatchlistBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
                                   @NonNull IncodeTextView title) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
