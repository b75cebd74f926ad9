package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Where a step wants the face or the ID in the camera's picture (VideoRecordingFragment.positionConstraint),
 * a rectangle built from the overlay's anchor view (RoundedHoleRectAction) and moved from the layout's
 * coordinates into the picture's.
 */
class FacePositionConstraint(left: Int, top: Int, right: Int, bottom: Int) {

    var left: Float = left.toFloat()
        private set
    var top: Float = top.toFloat()
        private set
    var right: Float = right.toFloat()
        private set
    var bottom: Float = bottom.toFloat()
        private set

    /**
     * Scales the rectangle by [scale] about its horizontal centre and the vertical point at [verticalBias]
     * of its height (0 the top, 1 the bottom).
     */
    fun scaleWithVerticalBias(scale: Float, verticalBias: Float) {
        val centerX = (left + right) / 2f
        val pivotY = top + (bottom - top) * verticalBias
        left = centerX + (left - centerX) * scale
        right = centerX + (right - centerX) * scale
        top = pivotY + (top - pivotY) * scale
        bottom = pivotY + (bottom - pivotY) * scale
    }

    fun offsetBy(dx: Float, dy: Float) {
        left += dx
        right += dx
        top += dy
        bottom += dy
    }

    /** Scales every coordinate by [scale] (about the origin). */
    fun scaleFromOrigin(scale: Float) {
        left *= scale
        top *= scale
        right *= scale
        bottom *= scale
    }
}
