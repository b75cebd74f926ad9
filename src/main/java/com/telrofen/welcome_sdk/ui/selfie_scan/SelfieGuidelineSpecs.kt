/*
 * Computes the on-screen geometry of the circular selfie preview and the face size limits checked
 * against it. generateCameraPreviewParams derives the circle and its padded box from display
 * metrics. getMinFaceSizeDimension then scales that box size by the front camera's narrowness.
 * getFaceSizeConstraint returns fixed values for the face analyzer.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.camera.commons.utils.CameraXUtils
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import kotlin.math.min

internal object SelfieGuidelineSpecs {

    fun getMinFaceSizeDimension(
        context: Context,
        cameraPreviewParams: CameraPreviewParams,
    ): Float {
        // Example: a box size of 984 gives 984 * 0.7 * 0.65 = 447.72 on a normal front camera, or
        // 984 * 0.5 * 0.65 = 319.8 on a narrow one.
        return cameraPreviewParams.size * narrowScreenScale(context) * 0.65f
    }

    // Narrow front cameras get a smaller scale factor
    private fun narrowScreenScale(context: Context): Float {
        return if (CameraXUtils.isNarrow(context, IncodeCameraSelector(IncodeCameraSelector.Facing.FRONT))) {
            0.5f
        } else {
            0.7f
        }
    }

    fun getFaceSizeConstraint(): FaceAnalyzer.FaceSizeConstraint {
        return FaceAnalyzer.FaceSizeConstraint(0.2f, 0.2f, 0.8f, 0.95f)
    }

    fun generateCameraPreviewParams(resources: Resources): CameraPreviewParams {
        val displayMetrics = resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels
        val widthPixels = displayMetrics.widthPixels
        val padding = resources.displayMetrics.density * 20f
        val maxDiameter = resources.getDimension(R.dimen.onboard_sdk_circle_camera_diameter_max)
        // Circle radius limited by screen width, screen height and the maximum diameter
        val radius = min(min(0.8f * widthPixels, heightPixels * 0.58f), maxDiameter) / 2f
        // Placing the center one radius below a sixth of the height puts the top of the circle at
        // heightPixels / 6.
        val center = Offset(widthPixels / 2f, heightPixels / 6f + radius)
        val left = center.x - radius - padding
        val top = center.y - radius - padding
        // Example: at 1080x2340, density 3, and a large max diameter, radius = min(864, 1357.2) /
        // 2 = 432 and padding = 60. Center = (540, 822), left = 48, top = 330, size = (432 + 60) *
        // 2 = 984.
        return CameraPreviewParams(radius, center, (radius + padding) * 2f, left, top)
    }
}
