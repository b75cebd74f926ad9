package app.camera2

import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.Glare
import com.telrofen.camera.analysis.document.DocumentCapture

/**
 *
 * Checks if the document detected in the frame has glare.
 *
 * And returns processing results as [CallbackRequest].
 */
internal class GlareCheck(
    private val threshold: Float = 0.3f
) : CameraAnalyzerBase() {

    /**
     * Checks Glare of the frame captured earlier. Handles processing configuration within.
     * @param capture contains [DocumentCapture] as Bitmap of the frame.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest {
        val documentCapture = capture as DocumentCapture
        // Inside this block, glare refers to captureInfo.glare.
        return with(documentCapture.captureInfo) {
            // Throws if glare is unset. A value strictly above the threshold, 0.3 by default,
            // rejects the frame.
            if (requireNotNull(glare).toFloat() > threshold) {
                Rejected(Glare(documentCapture.captureInfo))
            } else Accepted()
        }
    }
}
