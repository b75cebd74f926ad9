package app.camera2

import android.graphics.Rect
import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.CallbackRequest
import com.telrofen.camera.analysis.document.DocumentCapture
import com.telrofen.camera.analysis.document.DocumentKitWrapper
import com.telrofen.camera.commons.utils.PointListToRectApproximator

/**
 *
 * Detects the document and converts its bounds into a [Rect].
 *
 *  It also detects the orientation of the detected quadrilateral.
 */
internal class IdDetectionCheck(private val documentKit: DocumentKitWrapper, private val approximator: PointListToRectApproximator) : CameraAnalyzerBase() {

    /**
     * Detects the rect from the [capture] captured earlier and sets orientation. Returns [CallbackRequest]
     * @param capture contains [DocumentCapture] as Bitmap of the frame and processing configurations.
     */
    override fun analyze(capture: Any, log: ((String) -> Unit)?) = detectIdRect(capture as DocumentCapture, log)

    fun detectIdRect(capture: DocumentCapture, log: ((String) -> Unit)?): CallbackRequest {
        val result = documentKit.detectId(capture.bitmap)
        // A null quad makes points, rect and isTall all null.
        val points = result.quad?.toList()

        // Bounding rect enclosing all quad points
        val rect = points?.let { quadPoints ->
            var left = Int.MAX_VALUE
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            var top = Int.MAX_VALUE
            // The extremes start at opposite limits, so the first point sets all four edges.
            // Example: (10,20), (110,25), (105,90), (5,85) give Rect(5, 20, 110, 90).
            for (point in quadPoints) {
                val x = point.x
                if (x < left) left = x
                if (x > right) right = x
                val y = point.y
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
            Rect(left, top, right, bottom)
        }
        // A square counts as not tall; the example above is 105 wide and 70 high, so false.
        val isTall = rect?.let { it.height() > it.width() }

        // captureInfo is updated before logging, so the log shows the values for this frame.
        capture.updateCaptureInfo(CaptureInfoUpdater(result, points, rect, isTall))

        log?.invoke("    CaptureInfo -> ${capture.captureInfo}")
        // Always accepts; the checks that run later decide whether the detection is good enough.
        return Accepted()
    }
}
