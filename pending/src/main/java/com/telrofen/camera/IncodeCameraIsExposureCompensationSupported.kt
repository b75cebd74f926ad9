package com.telrofen.camera

import K5.m_2

internal object IncodeCameraIsExposureCompensationSupported :
    (IncodeCamera.InstanceHolder) -> Boolean {

    /**
     * The cast throws ClassCastException if exposureState is not an m_2.
     */
    override fun invoke(
        holder: IncodeCamera.InstanceHolder,
    ): Boolean = (holder.cameraInfo.exposureState as m_2).c()
}
