/*
 * Reports whether the holder's camera exposure state supports exposure compensation, without
 * changing any camera setting.
 */
package com.telrofen.camera

internal object IncodeCameraIsExposureCompensationSupported :
    (IncodeCamera.InstanceHolder) -> Boolean {

    override fun invoke(
        holder: IncodeCamera.InstanceHolder,
    ): Boolean = holder.cameraInfo.exposureState.isExposureCompensationSupported
}
