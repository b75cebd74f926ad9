package com.telrofen.welcome_sdk.commons.theme

import com.telrofen.welcome_sdk.DisplayMode

/**
 * The SDK's theme as the app configures it: the display mode (light, dark, or the system's), the
 * colour palette the schemes are made from, and the font families. IncodeTheme uses the default
 * config where none was set.
 */
class IncodeThemeConfig(
    val displayMode: DisplayMode = DisplayMode.LIGHT,
    val colorPalette: IncodeColorPalette = IncodeColorPalette(),
    val typography: IncodeTypography.Family = IncodeTypography.Family(),
)
