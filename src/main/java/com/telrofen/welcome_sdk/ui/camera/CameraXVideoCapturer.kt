package com.telrofen.welcome_sdk.ui.camera

import androidx.camera.core.ImageProxy
import com.telrofen.camera.IncodeCameraState

/**
 * The video stream's capturer on top of the CameraX camera: the ID capture builds one on the
 * initialized camera with the analyzer's image format once the session's stream is initialized
 * (CaptureStartupCoroutine), attaches it to the stream (ScanSettings.attachCapturer) and has the
 * analyzer hand it every frame (CameraFrameForwarder, CameraFrameHandler), which never close it.
 * The stream takes the frames through [frameSink] once it has attached the capturer.
 */
class CameraXVideoCapturer(
    val cameraState: IncodeCameraState.Initialized,
    val imageFormat: Int,
) {

    /** Where the attached stream takes the frames; null while no stream holds the capturer. */
    @Volatile
    var frameSink: ((ImageProxy) -> Unit)? = null

    fun onCameraFrame(image: ImageProxy) {
        frameSink?.invoke(image)
    }
}
