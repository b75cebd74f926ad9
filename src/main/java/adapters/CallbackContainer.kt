package adapters

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.impl.CameraCaptureCallback

/**
 * A camera capture callback that only carries a Camera2 [callback]; when capture callbacks are
 * flattened for a Camera2 session, the carried callback is handed over as it is instead of being
 * wrapped in a [CallbackAdapter].
 */
class CallbackContainer(val callback: CameraCaptureSession.CaptureCallback) : CameraCaptureCallback()
