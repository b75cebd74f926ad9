/*
 * Paints the host Activity's status bar in the theme's primary color; WelcomeTheme.Content passes
 * an instance to SideEffect as a plain callable.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal class StatusBarEffect(private val view: View) : () -> Unit {

    override fun invoke() { applyStatusBarColor() }

    fun applyStatusBarColor() {
        val window = (view.context as Activity).window
        @Suppress("DEPRECATION")
        window.statusBarColor = WelcomeTheme.colorScheme.primary.toArgb()
        // False requests light status-bar icons, so keep this in step with primary if that color
        // changes.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
    }
}
