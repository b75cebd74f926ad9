package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

/**
 * Stage that checks for the presence of a face mask.
 * Uses the config flag `isMaskCheckEnabled` to enable or disable.
 */
class MaskStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * Analyzes face attributes to determine if the person is wearing a mask.
     * @return [PassResult] if no mask detected or check disabled, otherwise [RejectResult] with [FaceAnalysisEvent.MaskDetected].
     */
    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        // Throws if ExtractAttributes has not run, even when isMaskCheckEnabled is false; the flag
        // is evaluated only after attributes are fetched.
        val attributes = faceAttributes ?: throw IllegalArgumentException("Check if ExtractAttributes stage is executed before.")

        // Rejects only when enabled and mask is true; otherwise passes with no event.
        return if (config.isMaskCheckEnabled && attributes.mask) {
            RejectResult(FaceAnalysisEvent.MaskDetected(captureInfo))
        } else {
            PassResult()
        }
    }
}
