package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

/**
 * The recognition kit's document detector as the document checks call it.
 */
class DocumentKitWrapper(private val idCaptureKit: IdCaptureKitAndroid) {

    /** What the kit reads on [bitmap]: the document's corners, side, type and quality scores. */
    fun detectId(bitmap: Bitmap): IdCaptureKitAndroid.Result = idCaptureKit.detectId(bitmap)
}
