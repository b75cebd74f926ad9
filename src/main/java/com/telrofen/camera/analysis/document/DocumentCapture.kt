/*
 * Bundles one camera frame with its analysis config and the frame metadata, which changes only
 * through updateCaptureInfo.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap

class DocumentCapture(
    /**
     * Document analysis configuration.
     */
    val config: DocumentAnalyzer.Config,

    /**
     * Camera frame.
     */
    val bitmap: Bitmap
) {
    /**
     * Camera frame metadata.
     */
    var captureInfo: CaptureInfo = CaptureInfo()
        private set

    /**
     * The updater gets the current metadata, and whatever it returns replaces it.
     */
    fun updateCaptureInfo(updater: (CaptureInfo) -> CaptureInfo) {
        captureInfo = updater(captureInfo)
    }
}
