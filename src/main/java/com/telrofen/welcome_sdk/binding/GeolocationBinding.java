/*
 * Inflates the geolocation layout and binds nine required children: a continue button, two images,
 * two ConstraintLayout Groups, a progress bar and three text views. inflate passes the parentless
 * root to bind. bind resolves ids in a fixed order and constructs the binding only if all nine are
 * present; otherwise it throws with the resource name of the first absent id. Most children are
 * public fields; logoImage and locationEnabledLabel are held privately but are required all the
 * same.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Binding for Geolocation screen.
 */
public final class GeolocationBinding implements f3.a_2 {
    /**
     * Root of the layout. bind casts the inflated root to ConstraintLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final ImageView locationImage;
    @NonNull
    private ImageView logoImage;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so setting
     * visibility on this one field can show or hide several views at once.
     */
    @NonNull
    public final Group locationDisabledGroup;
    @NonNull
    public final Group locationEnabledGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final IncodeTextView locationDisabledLabel;
    /**
     * Private yet required: a layout lacking tvLocationEnabledLabel still makes bind throw.
     */
    @NonNull
    private IncodeTextView locationEnabledLabel;
    @NonNull
    public final IncodeTextView locationValue;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static GeolocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    /**
     * Private; only bind calls it. Several parameters share a type (two ImageViews, two Groups,
     * three IncodeTextViews), so passing them out of order would compile and silently bind the
     * wrong widgets.
     */
    private GeolocationBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeButton continueButton,
                               @NonNull ImageView locationImage, @NonNull ImageView logoImage,
                               @NonNull Group locationDisabledGroup, @NonNull Group locationEnabledGroup,
                               @NonNull ProgressBar progressBar,
                               @NonNull IncodeTextView locationDisabledLabel,
                               @NonNull IncodeTextView locationEnabledLabel,
                               @NonNull IncodeTextView locationValue) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.locationImage = locationImage;
        this.logoImage = logoImage;
        this.locationDisabledGroup = locationDisabledGroup;
        this.locationEnabledGroup = locationEnabledGroup;
        this.progressBar = progressBar;
        this.locationDisabledLabel = locationDisabledLabel;
        this.locationEnabledLabel = locationEnabledLabel;
        this.locationValue = locationValue;
    }

    @NonNull
    private static GeolocationBinding bind(@NonNull View rootView) {
        // After a break, id still names the lookup that failed, and the error path reports that
        // id.
        int id;
        missingId:
        {
            id = R.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) E4.e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView locationImage = (ImageView) E4.e_2.q(id, rootView);
            if (locationImage == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            ImageView logoImage = (ImageView) E4.e_2.q(id, rootView);
            if (logoImage == null) {
                break missingId;
            }

            // Groups go through the same lookup and null check as visible widgets, so a missing
            // Group is as fatal as a missing button.
            id = R.id.locationDisabledGroup;
            Group locationDisabledGroup = (Group) E4.e_2.q(id, rootView);
            if (locationDisabledGroup == null) {
                break missingId;
            }

            id = R.id.locationEnabledGroup;
            Group locationEnabledGroup = (Group) E4.e_2.q(id, rootView);
            if (locationEnabledGroup == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) E4.e_2.q(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvLocationDisabledLabel;
            IncodeTextView locationDisabledLabel = (IncodeTextView) E4.e_2.q(id, rootView);
            if (locationDisabledLabel == null) {
                break missingId;
            }

            id = R.id.tvLocationEnabledLabel;
            IncodeTextView locationEnabledLabel = (IncodeTextView) E4.e_2.q(id, rootView);
            if (locationEnabledLabel == null) {
                break missingId;
            }

            id = R.id.tvLocationValue;
            IncodeTextView locationValue = (IncodeTextView) E4.e_2.q(id, rootView);
            if (locationValue == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new GeolocationBinding((ConstraintLayout) rootView, continueButton, locationImage,
                    logoImage, locationDisabledGroup, locationEnabledGroup, progressBar,
                    locationDisabledLabel, locationEnabledLabel, locationValue);
        }
        // For example, a missing tvLocationValue, with all earlier ids present, produces a message
        // ending in id/tvLocationValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static GeolocationBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller decides where the returned root goes, and
        // each call yields a new tree.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_geolocation, null, false);
        return bind(root);
    }

    /**
     * Delegates to getRootLayout, so both return the same root instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
