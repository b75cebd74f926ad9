/*
 * Flips the torch: a state value of 1 disables it, and any other value, null included, enables it;
 * the request's future is returned without waiting.
 */
package com.telrofen.camera

import com.google.common.util.concurrent.ListenableFuture

internal object IncodeCameraToggleTorch : (IncodeCamera.InstanceHolder) -> ListenableFuture<Void> {

    override fun invoke(
        holder: IncodeCamera.InstanceHolder,
    ): ListenableFuture<Void> {
        val torchState = holder.cameraInfo.torchState.value
        return if (torchState == 1) holder.cameraControl.enableTorch(false)
        else holder.cameraControl.enableTorch(true)
    }
}
