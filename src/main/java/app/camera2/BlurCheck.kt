package app.camera2

import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.Blur
import com.telrofen.camera.analysis.document.DocumentCapture

/**
 *
 * Checks if the DocumentCapture is blurred or not.
 */
internal class BlurCheck : CameraAnalyzerBase() {

    /**
     * Processes the [capture] captured earlier and checks the blurriness.
     * @param capture a [DocumentCapture] with Bitmap of the frame and its configuration.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest {
        val documentCapture = capture as DocumentCapture
        // Throws IllegalArgumentException when no blur value is set, so a detection step must fill
        // captureInfo.blur before this runs.
        val blurLevel = requireNotNull(documentCapture.captureInfo.blur).toFloat()
        // With no configured threshold the limit is 0, so any positive blur level is rejected.
        val blurThreshold = documentCapture.config.blurThreshold?.toFloat() ?: 0F
        return if (blurLevel > blurThreshold) Rejected(Blur(documentCapture.captureInfo)) else Accepted()
    }
}
