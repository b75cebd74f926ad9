package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.math.sqrt

/**
 * A set of face geometric data.
 *
 * @property cropSize - crop size param of the face
 * @property cropExtent - corrected crop extent param of the face
 * @property cropLeft - left border of the crop
 * @property cropTop - top border of the crop
 * @property imageWidth - width of image
 * @property imageHeight - height of image
 * @param landmarks - set of face landmarks
 */
class FaceMetadata(landmarks: FaceLandmarks, bitmap: Bitmap) {

    val cropSize: Float
    val cropExtent: Float
    val cropLeft: Float
    val cropTop: Float
    val imageWidth = bitmap.width
    val imageHeight = bitmap.height

    /**
     * Eye points are read without checking hasRightEye or hasLeftEye. An unset eye keeps its
     * default PointF at (0, 0).
     */
    init {
        val eyeDistance: Float
        val rx = landmarks.rightEye.x
        val ry = landmarks.rightEye.y
        val lx = landmarks.leftEye.x
        val ly = landmarks.leftEye.y
        val dx = rx - lx
        val dy = ry - ly
        // Example: eyes 38.49 px apart gives eyeDistance 100. Coincident eyes give 0 and a
        // zero-size crop.
        eyeDistance = sqrt(dy * dy + dx * dx) / 0.3849f

        // Example: eyeDistance 100 gives cropSize 120.
        cropSize = 1.2f * eyeDistance

        cropExtent = cropSize

        // Example: eyeDistance 100 and cropExtent 120 give rx - 30.75 - 10, which is rx - 40.75.
        cropLeft = rx - 0.3075f * eyeDistance - (cropExtent - eyeDistance) / 2f

        cropTop = ry - 0.397f * eyeDistance - (cropExtent - eyeDistance) / 2f

        val cropRect = Rect(
            cropLeft.toInt(),
            cropTop.toInt(),
            (cropLeft + cropExtent).toInt(),
            (cropTop + cropExtent).toInt()
        )
    }
}
