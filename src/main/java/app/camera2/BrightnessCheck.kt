package app.camera2

import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.TooDark
import com.telrofen.camera.analysis.document.DocumentCapture
import com.telrofen.camera.analysis.document.ImageKitWrapper

/**
 *
 *  Checks if the document detected in the frame isn't too dark to be processed.
 *
 *  Returns processing results as [CallbackRequest].
 */
internal class BrightnessCheck(val imageKit: ImageKitWrapper) : CameraAnalyzerBase() {
    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        var toggle: Int = 1
    }

    /**
     * Updates the brightness of the [capture] captured earlier and checks it against the minimum light threshold.
     * @param capture contains [DocumentCapture] as Bitmap of the frame and configuration params.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?) = checkBrightness(capture as DocumentCapture, log)

    fun checkBrightness(capture: DocumentCapture, log: ((String) -> Unit)?): CallbackRequest {
        // Brightness is measured and stored first, so the TooDark event below carries the new
        // value.
        capture.updateCaptureInfo {
            val brightness = imageKit.getBrightness(capture.bitmap).toFloat()
            it.copy(brightness = brightness)
        }
        val brightness = requireNotNull(capture.captureInfo.brightness).toFloat()
        // The comparison is strict: a brightness exactly at lightMinThreshold is accepted.
        return if (brightness < capture.config.lightMinThreshold) Rejected(TooDark(capture.captureInfo)) else Accepted()
    }
}
