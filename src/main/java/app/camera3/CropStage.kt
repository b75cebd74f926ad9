package app.camera3

import android.graphics.Bitmap
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import kotlin.math.abs

internal class CropStage() : AnalysisBase() {

    constructor(i: Int) : this()

    override fun process(o: Any, log: ((String) -> Unit)?): e_2 {
        val faceAnalysisSession = o as FaceAnalysisSession
        val cropArguments = faceAnalysisSession.metadata
        val bitmap = faceAnalysisSession.bitmap

        val left = cropArguments.cropLeft.toInt()
        val top = cropArguments.cropTop.toInt()
        val width = cropArguments.cropSize.toInt()
        val height = cropArguments.cropExtent.toInt()

        // Fill value for crop pixels that fall outside the source bitmap.
        val transparent = 0x80000001.toInt()
        val cropBitmap = bitmap.config.let { config ->
            Bitmap.createBitmap(width, height, config)
        }

        // When left is negative, pixels are written this far into each row, so left -20 gives
        // offset 20.
        val offsetX = abs(left.coerceAtMost(0))
        // When top is negative, pixels are written this many rows down.
        val offsetY = abs(top.coerceAtMost(0))
        // The copy width shrinks by the overrun past the left and right edges: bitmap width 100, left 80 and
        // width 40 give 20.
        val copyWidth = width - offsetX - abs((bitmap.width - (left + width)).coerceAtMost(0))
        // This is the copy height, shrunk by the overrun past the top and bottom edges in the same way.
        val copyHeight = height - offsetY - abs((bitmap.height - (top + height)).coerceAtMost(0))


        // With no overlap, the crop is kept as freshly created and the fill is never applied.
        if (copyWidth > 0 && copyHeight > 0) {
            val pixels = IntArray(cropBitmap.width * cropBitmap.height).also {
                it.fill(transparent)
            }


            bitmap.getPixels(
                pixels,
                offsetX + offsetY * cropBitmap.width,
                cropBitmap.width,
                left.coerceAtLeast(0),
                top.coerceAtLeast(0),
                copyWidth,
                copyHeight
            )

            cropBitmap.setPixels(
                pixels,
                0,
                cropBitmap.width,
                0,
                0,
                cropBitmap.width,
                cropBitmap.height
            )

        }

        // Stored so the liveness check can read it later.
        faceAnalysisSession.croppedBitmap = cropBitmap
        return d_2(FaceAnalysisEvent.Crop(faceAnalysisSession.captureInfo, cropBitmap))
    }
}
