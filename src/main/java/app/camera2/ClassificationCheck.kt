package app.camera2

import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.NoDocumentDetected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.NotAligned
import com.telrofen.camera.analysis.document.DocumentCapture

/**
 * Checks the classification and sets the flag if it passed.
 */
internal class ClassificationCheck : CameraAnalyzerBase() {

    /**
     * Checks the classification based on value on [capture].
     * @param capture contains [DocumentCapture], already pre processed values.
     * @return [CallbackRequest] if the classification check is passed or not.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest {
        val documentCapture = capture as DocumentCapture
        // Throws if cls was not set by the detection step.
        val cls = requireNotNull(documentCapture.captureInfo.cls).toFloat()
        val clsThreshold = documentCapture.config.classificationThreshold
        // A score below the threshold rejects the frame; an equal score passes.
        if (cls < clsThreshold) {
            log?.invoke("    ID not classified -> CLS=${documentCapture.captureInfo.cls} QUAD=${documentCapture.captureInfo.quad?.size}")
            // Below the threshold, a score above 0.6 is reported as partially visible; a lower
            // score means no document detected.
            return if (requireNotNull(documentCapture.captureInfo.cls).toFloat() > 0.6f) Rejected(NotAligned.PartiallyVisible(documentCapture.captureInfo))
            else Rejected(NoDocumentDetected(documentCapture.captureInfo))
        }
        // isAligned is set only after the classification check passes.
        documentCapture.updateCaptureInfo(AlignedFlagSetter)
        return Accepted()
    }

    companion object
}
