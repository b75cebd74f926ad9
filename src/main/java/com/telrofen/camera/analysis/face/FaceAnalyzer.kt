package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import app.camera3.CaptureCandidateStage
import app.camera3.CropStage
import app.camera3.DistanceStage
import app.camera3.FaceAnalysisStage
import app.camera3.FaceConstraintStage
import app.camera3.FaceDetectStage
import app.camera3.FaceDetectedStage
import app.camera3.FaceTiltStage
import app.camera3.LandmarksStage
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.f_2
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * The selfie analyzer: scales each frame to the preview's size and runs the face stages on it in
 * order (detection, a face found, landmarks, distance, pose, position in the guide, crop, capture
 * candidate). Each stage's event is reported; the first rejection ends the frame.
 */
class FaceAnalyzer private constructor(
    kitWrapper: FaceKitWrapper,
    private val config: Config,
    private val outputImageSize: Float,
) : FrameAnalyzerWrapper.FrameAnalyzer<AnalysisEvent> {

    /** Where the face's box must lie, as fractions of the frame's width (x) and height (y). */
    data class FaceSizeConstraint(
        val minX: Float,
        val minY: Float,
        val maxX: Float,
        val maxY: Float,
    )

    class Config(
        val isQualityEnabled: Boolean,
        val isPaddingEnabled: Boolean,
        /** The smallest face crop, in preview pixels, that is near enough. */
        val faceDetectorMinimumFaceSizeDimension: Float,
        val isAttributesEnabled: Boolean,
        /** Where the face must be, read on every frame. */
        val saccadesDetectionPoint: () -> FaceSizeConstraint,
        /** The face detector's confidence threshold (0..1). */
        val faceDetectorThreshold: Float = 0.4f,
        /** The largest head turn or tilt, in degrees. */
        val faceTiltRotationAngle: Float = 20f,
    ) {
        val minFaceSizeDimension: Float get() = faceDetectorMinimumFaceSizeDimension
        val isHeadCoverCheckEnabled: Boolean get() = isAttributesEnabled
        val isLensesCheckEnabled: Boolean get() = isAttributesEnabled
        val isMaskCheckEnabled: Boolean get() = isAttributesEnabled

        fun isClosedEyesCheckEnabled(): Boolean = isAttributesEnabled

        /**
         * How much larger the session's frame is than the one the faces were detected on: the
         * detection stage runs on the session's frame itself, so detection coordinates are frame
         * coordinates.
         */
        fun getScaleFactor(): Int = 1
    }

    private val stages: List<Any> = listOf(
        FaceDetectStage(kitWrapper),
        FaceDetectedStage(),
        LandmarksStage(),
        DistanceStage(),
        FaceTiltStage(),
        FaceConstraintStage(config.saccadesDetectionPoint),
        CropStage(),
        CaptureCandidateStage(),
    )

    override fun analyze(frame: Bitmap, onEvent: (AnalysisEvent) -> Unit) {
        val size = outputImageSize.toInt()
        val bitmap = if (size > 0 && (frame.width != size || frame.height != size)) {
            Bitmap.createScaledBitmap(frame, size, size, true)
        } else frame
        val session = FaceAnalysisSession(bitmap, config)
        for (stage in stages) {
            val result = run(stage, session, onEvent)
            when (result) {
                is PassResult -> result.passedEvent?.let(onEvent)
                is RejectResult -> {
                    onEvent(result.rejectEvent)
                    return
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(stage: Any, session: FaceAnalysisSession, onEvent: (AnalysisEvent) -> Unit): AnalysisResult =
        when (stage) {
            is FaceAnalysisStage<*> -> with(stage as FaceAnalysisStage<FaceAnalysisSession>) { session.execute(onEvent) }
            else -> (stage as f_2).process(session, null)
        }

    companion object {
        /** The analyzer over the given kits, or null when one of them is not loaded. */
        fun initOrNull(
            selfieDetector: SelfieFaceDetectorKit?,
            selfieQuality: SelfieFaceQualityKitAndroid?,
            faceAdformer: RecogKitAndroid?,
            faceAttributesDetector: FaceAttributesDetectorKitAndroid?,
            faceAntispoofDetector: FacePadKitAndroid?,
            config: Config,
            outputImageSize: Float,
        ): FaceAnalyzer? {
            if (selfieDetector == null || selfieQuality == null || faceAdformer == null ||
                faceAttributesDetector == null || faceAntispoofDetector == null
            ) return null
            val kits = FaceKitWrapper(selfieDetector, selfieQuality, faceAdformer, faceAttributesDetector, faceAntispoofDetector)
            return FaceAnalyzer(kits, config, outputImageSize)
        }
    }
}
