/*
 * Given as the result of a DisposableEffect, so leaving composition writes a saved brightness back
 * to the window.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

/**
 * Restores the window's screen brightness on dispose.
 */
class ScreenBrightnessResult(
    private val window: Window?,
    private val brightness: Float?
) : DisposableEffectResult {
    override fun dispose() {
        // With a null window, dispose does nothing.
        window?.let {
            // Assigning the attributes back is what pushes the change to the window, since editing
            // the returned params alone would not apply it.
            it.attributes = it.attributes?.apply {
                // A null saved value falls back to BRIGHTNESS_OVERRIDE_NONE, which hands
                // brightness control back to the system setting.
                screenBrightness = brightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }
}
