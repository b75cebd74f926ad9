/*
 * Returns true only if a zoom state exists and its max ratio exceeds its min; min 1.0 and max 1.0
 * give false.
 */
package com.telrofen.camera

internal object IncodeCameraIsZoomSupported : (IncodeCamera.InstanceHolder) -> Boolean {

    override fun invoke(
        holder: IncodeCamera.InstanceHolder,
    ): Boolean = holder.cameraInfo.zoomState.value.run {
        this != null && maxZoomRatio > minZoomRatio
    }
}
