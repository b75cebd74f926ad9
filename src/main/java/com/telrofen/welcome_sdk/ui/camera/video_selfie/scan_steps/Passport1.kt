/*
 * Forwards every Throwable it receives to e_2.a.e; one shared instance lives in the companion
 * object.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import Zh.e_2

internal class Passport1 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        e_2.a.e(error)
    }

    companion object {
        val instance = Passport1()
    }
}
