package app.adapters

import androidx.camera.core.CameraUnavailableException
import camera.CameraException

/**
 * A camera failure (CameraException) as CameraX reports a camera that can't be used: the platform
 * reasons (1 to 5) keep their value, do-not-disturb (10001) becomes CAMERA_UNAVAILABLE_DO_NOT_DISTURB,
 * and the rest, characteristics that could not be read (10002) among them, CAMERA_UNKNOWN_ERROR.
 */
class CameraErrorWrapper(e: CameraException) : CameraUnavailableException(reasonOf(e.errorCode), e) {

    private companion object {
        fun reasonOf(errorCode: Int): Int = when (errorCode) {
            CAMERA_DISABLED, CAMERA_DISCONNECTED, CAMERA_ERROR, CAMERA_IN_USE, CAMERA_MAX_IN_USE -> errorCode
            10001 -> CAMERA_UNAVAILABLE_DO_NOT_DISTURB
            else -> CAMERA_UNKNOWN_ERROR
        }
    }
}
