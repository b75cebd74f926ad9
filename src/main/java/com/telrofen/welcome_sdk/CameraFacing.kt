/*
 * Camera directions, each holding the integer code that getCameraFacing returns.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep

@Keep
enum class CameraFacing(private val cameraFacing: Int) {
    FRONT(1),
    BACK(0);

    fun getCameraFacing() = cameraFacing

}
