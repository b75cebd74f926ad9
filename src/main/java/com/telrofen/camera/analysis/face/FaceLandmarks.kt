package com.telrofen.camera.analysis.face

import android.graphics.PointF

/**
 * A container for a set of facial landmark points.
 */
class FaceLandmarks {
    /**
     * The empty companion lets extension functions be attached to FaceLandmarks.Companion.
     */
    companion object

    /**
     * Number of landmarks found on the camera frame.
     */
    var index = 0

    /**
     * Validity flag for the [rightEye] property.
     */
    var hasRightEye = false

    /**
     * Validity flag for the [leftEye] property.
     */
    var hasLeftEye = false

    /**
     * Validity flag for the [rightMouthCorner] property.
     */
    var hasRightMouthCorner = false

    /**
     * Validity flag for the [leftMouthCorner] property.
     */
    var hasLeftMouthCorner = false

    /**
     * Validity flag for the [noseTip] property.
     */
    var hasNoseTip = false

    /**
     * Right eye point on the camera frame.
     */
    var rightEye = PointF()

    /**
     * Left eye point on the camera frame.
     */
    var leftEye = PointF()

    /**
     * Right mouth corner point on the camera frame.
     */
    var rightMouthCorner = PointF()

    /**
     * Left mouth corner point on the camera frame.
     */
    var leftMouthCorner = PointF()

    /**
     * Nose tip point on the camera frame.
     */
    var noseTip = PointF()

    /**
     * The completeness of the face landmarks parsing result.
     *
     * @return - true if both mouth corners are found, otherwise false.
     */
    fun isComplete(): Boolean {
        // True only when both mouth-corner flags are set. Eye and nose-tip flags are not checked.
        return !(!hasRightMouthCorner || !hasLeftMouthCorner)
    }
}
