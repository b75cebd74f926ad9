package com.telrofen.camera

import K5.m_2

/**
 * The cast throws ClassCastException if exposureState is not an m_2.
 */
internal object IncodeCameraGetExposureCompensationIndex : (IncodeCamera.InstanceHolder) -> Int {

    // Reads the index while holding the exposure state's lock
    override fun invoke(
        holder: IncodeCamera.InstanceHolder,
    ): Int = (holder.cameraInfo.exposureState as m_2).let { synchronized(it.b) { it.a } }
}
