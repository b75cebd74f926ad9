package com.telrofen.camera.analysis

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The CameraX analyzer of an [com.telrofen.camera.IncodeCamera]: turns each frame into an upright
 * bitmap, cut to what the preview shows, runs [frameAnalyzer] on it while [isProcessingEnabled],
 * and publishes what it reports on [events]. With no analyzer the frames only serve
 * [singleNextCapture] (manual capture) and the frame callback.
 */
class FrameAnalyzerWrapper<T>(
    val frameAnalyzer: FrameAnalyzer<T>?,
    /** The preview's (height, width); the frame is cut to its aspect ratio. Null keeps it whole. */
    private val frameSizeProvider: (() -> Pair<Int, Int>)? = null,
) : ImageAnalysis.Analyzer {

    /** Analyzes one upright camera frame and reports each event it finds. */
    fun interface FrameAnalyzer<T> {
        fun analyze(frame: Bitmap, onEvent: (T) -> Unit)
    }

    @Volatile
    var isProcessingEnabled: Boolean = true

    private val _events = MutableSharedFlow<T>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** What [frameAnalyzer] reports, frame after frame. */
    val events: SharedFlow<T> = _events

    @Volatile
    private var onFrameCallback: ((ImageProxy) -> Unit)? = null

    @Volatile
    private var nextCapture: CompletableDeferred<Bitmap>? = null

    /** Hands every raw frame to [callback] (e.g. a video stream) before it is analyzed. */
    fun setOnFrameCallback(callback: (ImageProxy) -> Unit) {
        onFrameCallback = callback
    }

    /** Waits for the next camera frame and returns it as an upright bitmap. */
    suspend fun singleNextCapture(): Bitmap {
        val capture = nextCapture ?: CompletableDeferred<Bitmap>().also { nextCapture = it }
        return capture.await()
    }

    override fun analyze(image: ImageProxy) {
        try {
            onFrameCallback?.invoke(image)
            val capture = nextCapture
            val analyzer = frameAnalyzer
            if (capture == null && (analyzer == null || !isProcessingEnabled)) return
            val frame = toFrame(image)
            if (capture != null) {
                nextCapture = null
                capture.complete(frame)
            }
            if (analyzer != null && isProcessingEnabled) {
                analyzer.analyze(frame) { _events.tryEmit(it) }
            }
        } finally {
            image.close()
        }
    }

    private fun toFrame(image: ImageProxy): Bitmap {
        var bitmap = image.toBitmap()
        val rotation = image.imageInfo.rotationDegrees
        if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        val (viewHeight, viewWidth) = frameSizeProvider?.invoke() ?: return bitmap
        if (viewHeight <= 0 || viewWidth <= 0) return bitmap
        // The preview fills its view and crops the rest; cut the frame the same way.
        val viewRatio = viewWidth.toFloat() / viewHeight
        val frameRatio = bitmap.width.toFloat() / bitmap.height
        return if (frameRatio > viewRatio) {
            val width = (bitmap.height * viewRatio).toInt()
            Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, 0, width, bitmap.height)
        } else {
            val height = (bitmap.width / viewRatio).toInt()
            Bitmap.createBitmap(bitmap, 0, (bitmap.height - height) / 2, bitmap.width, height)
        }
    }
}
