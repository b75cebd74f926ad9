package adapters

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CameraCaptureResult
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.TagBundle

/**
 * Lets a CameraX [CameraCaptureCallback] listen to a Camera2 capture session: started, completed
 * and failed captures are handed on with the capture config id that the request's tag carries
 * (-1 when the request has no tag bundle or no id).
 */
class CallbackAdapter(private val cameraCaptureCallback: CameraCaptureCallback) :
    CameraCaptureSession.CaptureCallback() {

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        super.onCaptureStarted(session, request, timestamp, frameNumber)
        cameraCaptureCallback.onCaptureStarted(captureConfigId(request))
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        super.onCaptureCompleted(session, request, result)
        val tagBundle = request.tag as? TagBundle ?: TagBundle.emptyBundle()
        cameraCaptureCallback.onCaptureCompleted(captureConfigId(request), Camera2CameraCaptureResult(tagBundle, result))
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        super.onCaptureFailed(session, request, failure)
        cameraCaptureCallback.onCaptureFailed(captureConfigId(request), CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR))
    }

    private fun captureConfigId(request: CaptureRequest): Int {
        val tagBundle = request.tag as? TagBundle ?: return -1
        return tagBundle.getTag(CaptureConfig.CAPTURE_CONFIG_ID_TAG_KEY) as Int? ?: -1
    }
}
