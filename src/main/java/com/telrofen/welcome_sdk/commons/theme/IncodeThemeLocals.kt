package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The theme values of the screens below, provided by IncodeTheme.ThemeContent; where none is
 * provided (previews), the default config's light scheme is used.
 */
val LocalColorPalette = staticCompositionLocalOf { IncodeColorPalette() }

val LocalColorScheme = staticCompositionLocalOf { IncodeColorSchemeLight(IncodeColorPalette()) }

val LocalTypography = staticCompositionLocalOf {
    IncodeTypography.create(IncodeThemeConfig(), IncodeColorSchemeLight(IncodeColorPalette()))
}
