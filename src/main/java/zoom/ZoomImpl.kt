package zoom

import android.graphics.Rect
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * One way of zooming a camera (ComponentHolder kind 13 zooms by cropping the sensor region): its
 * zoom range, the option it adds to each capture request, and the capture results it watches.
 */
interface ZoomImpl {
    fun getMinZoom(): Float

    fun getMaxZoom(): Float

    fun addRequestOption(builder: Camera2ImplConfig.Builder)

    fun resetZoom()

    fun setZoomRatio(zoomRatio: Float, completer: CallbackToFutureAdapter.Completer<Void?>)

    fun onCaptureResult(result: TotalCaptureResult)

    fun getCropSensorRegion(): Rect
}
