package com.telrofen.camera

import androidx.camera.core.CameraSelector

/**
 * Which camera an [IncodeCamera] opens: the front (selfie) or the back (document) lens.
 */
class IncodeCameraSelector(val facing: Facing) {

    enum class Facing {
        FRONT,
        BACK,
    }

    /** The CameraX selector of the lens that [facing] names. */
    fun toCameraSelector(): CameraSelector = when (facing) {
        Facing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
        Facing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
    }
}
