package app.camera2

import app.logging.formatLogMessage
import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.AnalysisAbortEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.NotAligned
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.document.DocumentCapture
import kotlin.math.roundToInt

/**
 *
 * Checks if the document detected in the frame is within the size bounds given by the size constraint.
 *
 * Also updates [CaptureInfo].
 *
 * And returns processing results as [CallbackRequest].
 */
internal class SizeConstraintCheck(
    private val sizeProvider: () -> DocumentAnalyzer.DocumentSizeConstraint
) : CameraAnalyzerBase() {

    /**
     * Checks for size constraint of the [capture] captured earlier,
     *
     * Updates the size and its bounds in [CaptureInfo].
     *
     * @param capture contains [DocumentCapture] as Bitmap of the frame, processing config handled inside.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?): CallbackRequest {
        val documentCapture = capture as DocumentCapture
        // The constraint is read again for each frame, so a change takes effect on the next frame.
        val constraint = sizeProvider()
        // Example: bitmap width 1000, multiplier 0.8, minWidth 0.5 and maxWidth 0.9 give minSize
        // 400 and maxSize 720.
        val mul = documentCapture.bitmap.width * constraint.multiplier
        val minSize = (mul * constraint.minWidth).roundToInt()
        val maxSize = (mul * constraint.maxWidth).roundToInt()
        // Throws if the detection step produced no rect, for example when no quad was found.
        val rect = requireNotNull(documentCapture.captureInfo.approximatedRect)
        // The longer side is compared, so tall and wide documents are measured the same way.
        val size = with(rect) { width().coerceAtLeast(height()) }
        val analysisEvent: AnalysisAbortEvent? = when {
            // Both bounds are inclusive: a size equal to minSize or maxSize passes.
            size < minSize -> NotAligned.TooSmall(documentCapture.captureInfo)
            size > maxSize -> NotAligned.TooLarge(documentCapture.captureInfo)
            else -> null
        }
        log?.invoke(
            formatLogMessage(
                "    Size detection: W: ${rect.width()} H: ${rect.height()}\n                        |$minSize < $size < $maxSize -> ${(analysisEvent?.description ?: "PASSED")}".trimMargin()
            )
        )
        // The size and its bounds are stored whether or not the frame is rejected.
        documentCapture.updateCaptureInfo(RectSizeUpdater(size, minSize, maxSize))
        return if (analysisEvent == null) Accepted() else Rejected(analysisEvent)
    }
}
