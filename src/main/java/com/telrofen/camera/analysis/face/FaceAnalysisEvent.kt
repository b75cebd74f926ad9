/*
 * Defines the events that face analysis can report, nested in FaceAnalysisEvent. Each check
 * failure implements AnalysisAbortEvent and carries the FaceCaptureInfo of that capture. The other
 * types implement AnalysisEvent directly and carry results such as a bitmap crop, a liveness
 * confidence, a template string, a capture candidate or an exception.
 */
package com.telrofen.camera.analysis.face

import android.graphics.Bitmap

class FaceAnalysisEvent {
    /**
     * Any subtype can be read through captureInfo without knowing its concrete class.
     * FaceDetected, Crop and Liveness also hold captureInfo but do not implement this interface,
     * so a check for it does not match them.
     */
    interface AnalysisAbortEvent : AnalysisEvent {
        val captureInfo: FaceCaptureInfo
    }

    data class NoFaceDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class FaceDetected(
        val captureInfo: FaceCaptureInfo
    ) : AnalysisEvent

    data class Crop(
        val captureInfo: FaceCaptureInfo,
        val image: Bitmap
    ) : AnalysisEvent

    data class LensesDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class MaskDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class Liveness(
        val captureInfo: FaceCaptureInfo,
        val confidence: Float
    ) : AnalysisEvent

    data class HeadCoverDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class ClosedEyesDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class NoLandmarksDetected(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class FaceNotInConstraint(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    data class LowImageQuality(
        override val captureInfo: FaceCaptureInfo
    ) : AnalysisAbortEvent

    /**
     * Error and Template are the only types here with no FaceCaptureInfo.
     */
    data class Error(
        val exception: Exception
    ) : AnalysisEvent

    data class Template(
        val template: String
    ) : AnalysisEvent

    /**
     * The keys of faceCoordinates are not defined in this type.
     */
    data class FaceCaptureCandidateGenerated(
        val bitmap: Bitmap,
        val croppedBitmap: Bitmap,
        val captureInfo: FaceCaptureInfo,
        val faceCoordinates: Map<String, Float>
    ) : AnalysisEvent

    /**
     * Because these classes are sealed, a when over Left and Right is exhaustive, and the parent
     * still matches as one AnalysisAbortEvent. FaceTilted and WrongDistance follow the same
     * pattern.
     */
    sealed class FaceRotated(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent {
        data class Left(override val captureInfo: FaceCaptureInfo) : FaceRotated(captureInfo)
        data class Right(override val captureInfo: FaceCaptureInfo) : FaceRotated(captureInfo)
    }

    sealed class FaceTilted(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent {
        data class Left(override val captureInfo: FaceCaptureInfo) : FaceTilted(captureInfo)
        data class Right(override val captureInfo: FaceCaptureInfo) : FaceTilted(captureInfo)
    }

    sealed class WrongDistance(override val captureInfo: FaceCaptureInfo) : AnalysisAbortEvent {
        data class TooFar(override val captureInfo: FaceCaptureInfo) : WrongDistance(captureInfo)
        data class TooClose(override val captureInfo: FaceCaptureInfo) : WrongDistance(captureInfo)
    }
}
