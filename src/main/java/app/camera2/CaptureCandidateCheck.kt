package app.camera2

import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import com.telrofen.camera.analysis.document.DocumentCapture

/**
 *
 * Generates a capture candidate from the current frame and its [CaptureInfo].
 */
internal class CaptureCandidateCheck : CameraAnalyzerBase() {
    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        var toggle: Int = 1
    }

    /**
     * It stores the [capture] captured earlier with related [DocumentCapture].
     * @param capture contains [DocumentCapture] i.e the frame captured with the configurations.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest {
        val documentCapture = capture as DocumentCapture
        // The updater returns an unchanged copy, so the stored values stay the same.
        documentCapture.updateCaptureInfo { it.copy() }
        // Always accepts; the candidate carries the frame bitmap and the captureInfo read after
        // the update.
        return Accepted(CaptureCandidateGenerated(documentCapture.bitmap, documentCapture.captureInfo))
    }
}
