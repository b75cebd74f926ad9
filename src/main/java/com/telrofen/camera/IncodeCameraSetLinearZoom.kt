/*
 * Applies the stored linear zoom and blocks until the returned future completes, returning its
 * Void result.
 */
package com.telrofen.camera

internal class IncodeCameraSetLinearZoom(
    private val linearZoom: Float,
) : (IncodeCamera.InstanceHolder) -> Void? {

    override fun invoke(holder: IncodeCamera.InstanceHolder): Void? {
        return holder.cameraControl.setLinearZoom(linearZoom).get()
    }
}
