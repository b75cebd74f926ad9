/*
 * Inflates the fixed-size camera layout and resolves its close image, camera preview container and
 * document overlay image, throwing with the resource name of the first one missing. The public
 * inflate forwards to inflateLayout, which inflates without a parent and passes the root to bind.
 * The root FrameLayout is stored twice, as rootLayout and rootFrame, and both refer to the same
 * view.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.R;

public final class FixedSizeCameraBinding implements f3.a_2 {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private ImageView closeImage;
    @NonNull
    private FrameLayout cameraPreview;
    @NonNull
    private ImageView documentOverlayImage;
    /**
     * Same object as rootLayout; bind takes both from rootView.
     */
    @NonNull
    private FrameLayout rootFrame;

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    private static FixedSizeCameraBinding inflateLayout(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_fixed_size_camera, null, false);
        return bind(root);
    }

    /**
     * Private; bind is its only caller, after all three child lookups have returned non-null.
     */
    private FixedSizeCameraBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView closeImage,
                                   @NonNull FrameLayout cameraPreview,
                                   @NonNull ImageView documentOverlayImage,
                                   @NonNull FrameLayout rootFrame) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.cameraPreview = cameraPreview;
        this.documentOverlayImage = documentOverlayImage;
        this.rootFrame = rootFrame;
    }

    @NonNull
    public static FixedSizeCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static FixedSizeCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnClose;
            ImageView closeImage = (ImageView) E4.e_2.q(id, rootView);
            if (closeImage == null) {
                break missingId;
            }

            // The preview container is cast to FrameLayout, so the layout must declare
            // camera_preview as a FrameLayout or a subclass.
            id = R.id.camera_preview;
            FrameLayout cameraPreview = (FrameLayout) E4.e_2.q(id, rootView);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.ivDocumentOverlay;
            ImageView documentOverlayImage = (ImageView) E4.e_2.q(id, rootView);
            if (documentOverlayImage == null) {
                break missingId;
            }

            // The root is not looked up by id, so it needs no null check; only the FrameLayout
            // cast can fail here.
            FrameLayout rootFrame = (FrameLayout) rootView;

            return new FixedSizeCameraBinding((FrameLayout) rootView, closeImage, cameraPreview,
                    documentOverlayImage, rootFrame);
        }
        // id holds whichever of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
