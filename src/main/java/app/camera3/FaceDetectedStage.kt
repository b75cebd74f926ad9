package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

/**
 * Stage that verifies if any faces were detected in the frame.
 */
internal class FaceDetectedStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * Checks if the detected faces list is empty.
     * @return [PassResult] if faces are found, otherwise [RejectResult] with [FaceAnalysisEvent.NoFaceDetected].
     */
    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        // Only emptiness is checked; a frame with several faces still passes this stage.
        return if (faces.isEmpty()) {
            RejectResult(
                rejectEvent = FaceAnalysisEvent.NoFaceDetected(captureInfo)
            )
        } else {
            // Unlike the other stages here, the pass result carries a FaceDetected event rather
            // than being empty.
            PassResult(
                passedEvent = FaceAnalysisEvent.FaceDetected(captureInfo)
            )
        }
    }
}
