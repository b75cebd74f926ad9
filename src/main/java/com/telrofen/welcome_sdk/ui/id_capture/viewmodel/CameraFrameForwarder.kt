/*
 * Adapts a CameraXVideoCapturer into a plain function that hands each camera ImageProxy frame to
 * the capturer's onCameraFrame method.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.camera.core.ImageProxy
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer

internal class CameraFrameForwarder(
  private val capturer: CameraXVideoCapturer
) : (ImageProxy) -> Unit {

  override fun invoke(image: ImageProxy) {
    capturer.onCameraFrame(image)
  }
}
