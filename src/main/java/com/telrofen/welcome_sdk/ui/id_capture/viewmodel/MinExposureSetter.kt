/*
 * A camera action that sets the camera to its minimum exposure compensation.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object MinExposureSetter : (IncodeCamera<*>) -> Unit {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setMinExposureCompensation()
    }
}
