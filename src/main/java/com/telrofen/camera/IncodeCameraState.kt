package com.telrofen.camera

import androidx.camera.core.Camera

/**
 * The state of an [IncodeCamera]: not yet bound, bound to [Initialized.camera], or failed to
 * open with [Error.exception].
 */
sealed class IncodeCameraState {

    object NotInitialized : IncodeCameraState()

    class Initialized(val camera: Camera) : IncodeCameraState()

    class Error(val exception: Exception) : IncodeCameraState()
}
