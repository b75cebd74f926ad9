package app.camera2

import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.BoundsDetected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.NotAligned
import com.telrofen.camera.analysis.document.DocumentCapture

/**
 *
 * Checks if the quadrilateral bounds of the document were detected. If they weren't, the document is only partially visible.
 *
 * Returns processing results as [CallbackRequest]
 */
internal class BoundsCheck() : CameraAnalyzerBase() {

    /**
     * Processes the [capture] captured earlier and checks if the quad can be detected or not.
     * @param capture containing [DocumentCapture] as Bitmap of the frame and its configuration.
     */

    override fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest {
        val documentCapture = capture as DocumentCapture
        val captureInfo = documentCapture.captureInfo
        // A null quad and an empty quad are both treated as a partially visible document.
        return if (captureInfo.quad.isNullOrEmpty()) {
            Rejected(NotAligned.PartiallyVisible(captureInfo))
        } else {
            // Once a quad exists, side must also be set; a null side throws instead of being
            // accepted.
            Accepted(BoundsDetected(requireNotNull(captureInfo.side)))
        }
    }
}
