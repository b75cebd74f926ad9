package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

/**
 * Stage that checks for the presence of eyeglasses (lenses).
 * Uses the config flag `isLensesCheckEnabled` to enable or disable.
 */
class LensesStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * Analyzes face attributes to determine if the person is wearing eyeglasses.
     * @return [PassResult] if no lenses detected or check disabled, otherwise [RejectResult] with [FaceAnalysisEvent.LensesDetected].
     */
    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        // Attributes are read only when isLensesCheckEnabled is true, so with the check off this
        // stage passes even if ExtractAttributes never ran, unlike HeadCoverStage and MaskStage.
        if (config.isLensesCheckEnabled) {
            val currentAttributes = faceAttributes ?: throw IllegalArgumentException("Check if ExtractAttributes stage is executed before.")

            // Rejects on eyeglasses alone; no other attribute affects the result.
            if (currentAttributes.eyeglasses) {
                return RejectResult(
                    rejectEvent = FaceAnalysisEvent.LensesDetected(captureInfo)
                )
            }
        }

        return PassResult()
    }
}
