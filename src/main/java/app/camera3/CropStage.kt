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
        val facAnalysisSession = o as FaceAnalysisSession
        val cropArguments = facAnalysisSession.metadata
        val bitmap = facAnalysisSession.bitmap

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
        val bRight = abs(left.coerceAtMost(0))
        // When top is negative, pixels are written this many rows down.
        val bTop = abs(top.coerceAtMost(0))
        // The copy width shrinks by the overrun past the left and right edges: bitmap width 100, left 80 and
        // width 40 give 20.
        val widthX = width - bRight - abs((bitmap.width - (left + width)).coerceAtMost(0))
        // This is the copy height, shrunk by the overrun past the top and bottom edges in the same way.
        val canvasWidth = height - bTop - abs((bitmap.height - (top + height)).coerceAtMost(0))


        // With no overlap, the crop is kept as freshly created and the fill is never applied.
        if (widthX > 0 && canvasWidth > 0) {
            val pixels = IntArray(cropBitmap.width * cropBitmap.height).also {
                it.fill(transparent)
            }


            bitmap.getPixels(
                pixels,
                bRight + bTop * cropBitmap.width,
                cropBitmap.width,
                left.coerceAtLeast(0),
                top.coerceAtLeast(0),
                widthX,
                canvasWidth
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
        facAnalysisSession.croppedBitmap = cropBitmap
        return d_2(FaceAnalysisEvent.Crop(facAnalysisSession.captureInfo, cropBitmap))
    }
}
