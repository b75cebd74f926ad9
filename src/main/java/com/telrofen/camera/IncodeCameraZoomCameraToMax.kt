/*
 * Zooms to the current zoom state's maximum ratio and blocks on the future; throws if no zoom
 * state value exists.
 */
package com.telrofen.camera

internal object IncodeCameraZoomCameraToMax : (IncodeCamera.InstanceHolder) -> Void? {

    override fun invoke(holder: IncodeCamera.InstanceHolder): Void? {
        return holder.cameraControl.setZoomRatio(
            holder.cameraInfo.zoomState.value!!.maxZoomRatio
        ).get()
    }
}
