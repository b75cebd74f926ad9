package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

/**
 * Stage that checks for the presence of head coverings.
 * Uses the config flag `isHeadCoverCheckEnabled` to enable or disable.
 */
class HeadCoverStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * Analyzes face attributes to determine if the person is wearing head cover.
     * @return [PassResult] if no cover detected or check disabled, otherwise [RejectResult] with [FaceAnalysisEvent.HeadCoverDetected].
     */
    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        // Attributes are required even with isHeadCoverCheckEnabled false, so skipping
        // ExtractAttributes throws regardless of the flag, unlike LensesStage.
        val attributes = faceAttributes ?: throw IllegalArgumentException("Check if ExtractAttributes stage is executed before.")

        // Both the flag and the headwear attribute must be true to reject.
        return if (config.isHeadCoverCheckEnabled && attributes.headwear) {
            RejectResult(FaceAnalysisEvent.HeadCoverDetected(captureInfo))
        } else {
            PassResult()
        }
    }
}
