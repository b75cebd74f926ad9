/*
 * Binds the video selfie screen: a fragment container, a feedback icon and centered text, an
 * upload-success layout and a progress section containing a RecyclerView. inflate forwards to
 * inflateLayout, which inflates the layout with no parent and hands the root to bind. bind
 * resolves six ids in order via e_2.q and throws a NullPointerException naming the first one that
 * yields null. Callers use the public fields to show feedback, progress and upload state, and
 * getRoot or getRootLayout to install the root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import E4.e_2;
import f3.a_2;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class VideoSelfieBinding implements a_2 {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Frame into which other code can place a fragment; bind requires it to be present.
     */
    @NonNull
    private FrameLayout fragmentContainer;

    @NonNull
    public final IncodeImageView ivFeedbackIcon;

    @NonNull
    public final LinearLayout layoutUploadSuccess;

    /**
     * A nested ConstraintLayout distinct from root; getRootLayout returns the outer root, never
     * this one.
     */
    @NonNull
    public final ConstraintLayout layoutVideoSelfieProgress;

    @NonNull
    public final RecyclerView rvProgressBar;

    @NonNull
    public final IncodeTextView tvFeedbackCenter;

    /**
     * Private so that only bind creates instances, and only once all six views were found.
     */
    private VideoSelfieBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout fragmentContainer,
                               @NonNull IncodeImageView ivFeedbackIcon, @NonNull LinearLayout layoutUploadSuccess,
                               @NonNull ConstraintLayout layoutVideoSelfieProgress, @NonNull RecyclerView rvProgressBar,
                               @NonNull IncodeTextView tvFeedbackCenter) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.ivFeedbackIcon = ivFeedbackIcon;
        this.layoutUploadSuccess = layoutUploadSuccess;
        this.layoutVideoSelfieProgress = layoutVideoSelfieProgress;
        this.rvProgressBar = rvProgressBar;
        this.tvFeedbackCenter = tvFeedbackCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so the View and ConstraintLayout accessors share one object.
        return getRootLayout();
    }

    @NonNull
    public static VideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        // Public entry that always inflates without a parent, via inflateLayout.
        return inflateLayout(inflater);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    private static VideoSelfieBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied, and attachToRoot false
        // returns the view unattached for the caller to install.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_activity_video_selfie,
                null, false);
        return bind(view);
    }

    @NonNull
    private static VideoSelfieBinding bind(@NonNull View statuesView) {
        int id;
        // Lookups go fragmentContainer, ivFeedbackIcon, layoutUploadSuccess,
        // layoutVideoSelfieProgress, rvProgressBar, tvFeedbackCenter. For example, if the first
        // three resolve and layoutVideoSelfieProgress is null, id still holds that id when the
        // block is left and the message names it.
        missingId:{
            id = AppResources.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) e_2.q(id, statuesView);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = AppResources.id.ivFeedbackIcon;
            IncodeImageView ivFeedbackIcon = (IncodeImageView) e_2.q(id, statuesView);
            if (ivFeedbackIcon == null) {
                break missingId;
            }

            id = AppResources.id.layoutUploadSuccess;
            LinearLayout layoutUploadSuccess = (LinearLayout) e_2.q(id, statuesView);
            if (layoutUploadSuccess == null) {
                break missingId;
            }

            id = AppResources.id.layoutVideoSelfieProgress;
            // The cast requires the view under this id to be a ConstraintLayout; any other type
            // throws ClassCastException before the null check is reached.
            ConstraintLayout layoutVideoSelfieProgress = (ConstraintLayout) e_2.q(id, statuesView);
            if (layoutVideoSelfieProgress == null) {
                break missingId;
            }

            id = AppResources.id.rvProgressBar;
            RecyclerView rvProgressBar = (RecyclerView) e_2.q(id, statuesView);
            if (rvProgressBar == null) {
                break missingId;
            }

            id = AppResources.id.tvFeedbackCenter;
            IncodeTextView tvFeedbackCenter = (IncodeTextView) e_2.q(id, statuesView);
            if (tvFeedbackCenter == null) {
                break missingId;
            }

            // Only reached when every lookup returned a view; the outer root is then cast to
            // ConstraintLayout, which fails if the layout's top view has another type.
            return new VideoSelfieBinding((ConstraintLayout) statuesView, fragmentContainer,
                    ivFeedbackIcon, layoutUploadSuccess, layoutVideoSelfieProgress, rvProgressBar,
                    tvFeedbackCenter);
        }
        // getResourceName gives the readable name of the failing id, so the exception points at
        // the exact XML entry.
        String missingId = statuesView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
