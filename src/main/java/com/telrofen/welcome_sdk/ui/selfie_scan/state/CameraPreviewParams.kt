/*
 * Turns a circle's center and radius into its square bounding box for the guideline rectangle.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal data class CameraPreviewParams(
    val radius: Float,
    val center: Offset,
    val outlineSize: Float,
    val outlineYOffset: Float,
    val outlineXOffset: Float,
) {
    val xPosition = center.x - radius
    val yPosition = center.y - radius
    val size = radius * 2

    /**
     * For example, radius 50 at center (100, 80) gives Rect(50, 30, 150, 130).
     */
    fun toGuidelineRect(): Rect {
        return Rect(xPosition, yPosition, xPosition + size, yPosition + size)
    }
}
