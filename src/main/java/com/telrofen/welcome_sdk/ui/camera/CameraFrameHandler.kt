/*
 * Function object that passes each ImageProxy it receives, unchanged, to the capturer's
 * onCameraFrame.
 */
package com.telrofen.welcome_sdk.ui.camera

import androidx.camera.core.ImageProxy

internal class CameraFrameHandler(
    private val receiver: CameraXVideoCapturer
) : (ImageProxy) -> Unit {
    override fun invoke(imageProxy: ImageProxy) {
        receiver.onCameraFrame(imageProxy)
    }
}
