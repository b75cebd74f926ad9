package camera

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.TagBundle

/**
 * A camera capture's result as CameraX's CameraCaptureResult reports it (its states under the
 * names that the implementing classes override; app.geolocation.LocationGeofenceHandler is the
 * empty result: every state unknown, no timestamp, no tags).
 */
interface CameraCaptureResultHolder {
    fun tagBundle(): TagBundle

    /** The auto-focus mode. */
    fun mode(): Int

    fun getTimestamp(): Long

    fun captureResult(): CaptureResult?

    fun focusState(): CameraCaptureMetaData.AfState

    fun whiteBalanceState(): CameraCaptureMetaData.AwbState

    fun exposureState(): CameraCaptureMetaData.AeState
}
