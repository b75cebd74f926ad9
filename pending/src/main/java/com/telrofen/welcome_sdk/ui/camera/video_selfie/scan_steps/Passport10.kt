/*
 * Filters frames: returns true only when the frame has a rect.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

internal class Passport10(private val callback: Runnable?) :
    (Something<Bitmap, ValidationState>) -> Boolean {

    override fun invoke(frame: Something<Bitmap, ValidationState>): Boolean {
        // A missing rect runs the optional callback, if one was given, and rejects the frame.
        if (frame.rect == null) {
            callback?.run()
            return false
        }
        return true
    }
}
