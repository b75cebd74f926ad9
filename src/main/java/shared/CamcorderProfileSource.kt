package shared

import android.media.CamcorderProfile

/**
 * Looks up the camcorder profiles of a camera (CameraX's own CamcorderProfileHelper is not public):
 * whether [cameraId] has a profile of [quality], and that profile.
 */
interface CamcorderProfileSource {
    fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile?

    fun hasProfile(cameraId: Int, quality: Int): Boolean
}
