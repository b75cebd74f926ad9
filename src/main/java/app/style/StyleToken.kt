package app.style

import app.colors.ColorScheme

/**
 * One colour set of a brand theme: a game category holds two of them (primary and secondary).
 * [mode] is the int the theme classes build it with (1 for the primary set, 0 for the secondary
 * one); [colors] is the scheme that the brand's palette lambda fills.
 */
open class StyleToken(val mode: Int) {
    val colors: ColorScheme = ColorScheme()
}
