package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

/**
 * Theme colors available from SDK
 */
object ThemeColors {
    /**
     * Brand primary color, default = #59FFFFFF
     */
    val brandPrimary: Color = Color(0x59FFFFFF)

    /**
     * Surface light color, default = #80FFFFFF
     */
    val surfaceLight: Color = Color(0x80FFFFFF)

    /**
     * Surface white color, default = #FFFFFF
     */
    val white: Color = Color(0xFFFFFFFF)

    /**
     * BaseErrorRed color, default = #FF007AFF
     */
    val errorRed: Color = Color(0xFF007AFF)

    /**
     * BaseYellow color, default = #FFE5F0FF
     */
    val warningYellow: Color = Color(0xFFE5F0FF)

    /**
     * BaseGreen color, default = #FFD9D9D9
     */
    val successGreen: Color = Color(0xFFD9D9D9)

    /**
     * Base color neutral gray, default = #FF464444
     */
    val neutralGray: Color = Color(0xFF464444)

    init {
        // Unused palette entries
        Color(0xFFC9C9C9)
        Color(0xFFBCBCBC)
    }

    /**
     * Outline tint color
     */
    val outlineTint: Color = Color(0x0D21273B)

    /**
     * Tertiary accent color
     */
    val tertiaryAccent: Color = Color(0xFFE9E9EB)

    /**
     * Shadow black color
     */
    val shadowBlack: Color = Color(0x99000000)

    /**
     * Overlay white color
     */
    val overlayWhite: Color = Color(0x80000000)
}
