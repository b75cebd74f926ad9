package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

/**
 * Stage that validates the completeness of detected facial landmarks.
 */
class LandmarksStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * Verifies that landmarks exist and all required ones are present and complete.
     * @return [PassResult] if landmarks are valid, otherwise [RejectResult] with [FaceAnalysisEvent.NoLandmarksDetected].
     */
    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        val currentLandmarks = landmarks
        // The null test comes first so && short-circuits before any property access; a missing
        // eye, a missing nose tip or a failed isComplete() rejects the frame. Mouth corners have
        // no separate flag check here.
        val isValid = currentLandmarks != null && currentLandmarks.hasRightEye && currentLandmarks.hasLeftEye && currentLandmarks.isComplete() && currentLandmarks.hasNoseTip

        return if (isValid) {
            PassResult()
        } else {
            RejectResult(
                rejectEvent = FaceAnalysisEvent.NoLandmarksDetected(captureInfo)
            )
        }
    }
}
