package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * Holds the frame the ID capture keeps for upload: the best auto-capture candidate seen so far,
 * or the frame taken by hand when [isManualCapture] is set.
 */
class CaptureResultHolder {

    /** True when the kept frame was taken with the manual capture button. */
    var isManualCapture: Boolean = false
        private set

    private var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidateGenerated? = null
    private var manualCaptureResult: Bitmap? = null

    /** Keeps [candidate] when no candidate is held yet or its classification score is higher. */
    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val current = autoCaptureResult
        if (current == null || (candidate.captureInfo.cls ?: 0f) > (current.captureInfo.cls ?: 0f)) {
            autoCaptureResult = candidate
        }
    }

    /** Keeps a frame taken by hand; it wins over any auto-capture candidate. */
    fun setManualCaptureResult(bitmap: Bitmap) {
        manualCaptureResult = bitmap
        isManualCapture = true
    }

    /**
     * The kept frame: cut to the document's bounds when [isCropped] and the bounds are known,
     * otherwise the whole frame. Throws when nothing has been captured.
     */
    fun getCaptureRequired(isCropped: Boolean): Bitmap {
        manualCaptureResult?.let { return it }
        val candidate = checkNotNull(autoCaptureResult) { "No capture available" }
        val rect = candidate.captureInfo.approximatedRect
        if (!isCropped || rect == null) return candidate.bitmap
        val left = rect.left.coerceIn(0, candidate.bitmap.width - 1)
        val top = rect.top.coerceIn(0, candidate.bitmap.height - 1)
        val width = rect.width().coerceIn(1, candidate.bitmap.width - left)
        val height = rect.height().coerceIn(1, candidate.bitmap.height - top)
        return Bitmap.createBitmap(candidate.bitmap, left, top, width, height)
    }

    /** Drops the kept frames, for a new capture. */
    fun clear() {
        autoCaptureResult = null
        manualCaptureResult = null
        isManualCapture = false
    }
}
