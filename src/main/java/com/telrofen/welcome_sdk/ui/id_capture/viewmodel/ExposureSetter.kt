/*
 * A camera action that applies the fixed exposure value given at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal class ExposureSetter(private val exposure: Int) : (IncodeCamera<*>) -> Unit {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setExposure(exposure)
    }
}
