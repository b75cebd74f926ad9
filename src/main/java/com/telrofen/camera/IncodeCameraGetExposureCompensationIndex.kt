package com.telrofen.camera

/**
 * The cast throws ClassCastException if exposureState is not an m_2.
 */
internal object IncodeCameraGetExposureCompensationIndex : (IncodeCamera.InstanceHolder) -> Int {

    // Reads the index while holding the exposure state's lock
    override fun invoke(
        holder: IncodeCamera.InstanceHolder,
    ): Int = holder.cameraInfo.exposureState.exposureCompensationIndex
}
