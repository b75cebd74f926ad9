/*
 * Shapes the camera overlay around a reported rectangle and maps the anchor view's bounds into
 * preview coordinates. On invoke it cuts a rounded hole, shows the overlay and the anchor, and
 * builds a FacePositionConstraint. It then stores that constraint on the fragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

internal class RoundedHoleRectAction(
    private val binding: VideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val anchorView: View,
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        // The hole's corner radius comes from a dimension resource, truncated to whole pixels.
        binding.cameraOverlay.apply {
            setRoundedRect(
                rect,
                fragment.resources.getDimension(
                    R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius,
                ).toInt(),
            )
            mode = OverlayWithHoleImageView.Mode.ROUNDED_RECT
            visibility = View.VISIBLE
        }
        anchorView.visibility = View.VISIBLE

        // Without a preview the scale is 1, so the first scaling step changes nothing; with a
        // cameraScale of 2 the bounds are scaled by 0.5.
        val scanScale = fragment.getMPreview()?.cameraScale ?: 1f
        val positionConstraint = FacePositionConstraint(
            anchorView.left,
            anchorView.top,
            anchorView.right,
            anchorView.bottom,
            ).apply {
                scaleWithVerticalBias(
                    1f / scanScale,
                    0.5f,
                    )
                offsetBy(
                    -fragment.getPreviewOffsetX(),
                    -fragment.getPreviewOffsetY(),
                    )
                scaleFromOrigin(fragment.previewToLayoutScale)
            }

        // Custom UI elements are shown before the new constraint is assigned.
        fragment.showCustomUiElementsThatDoNotOverlap(binding, anchorView)
        fragment.positionConstraint = positionConstraint
    }
}
