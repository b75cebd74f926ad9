package app.style

import app.colors.ColorScheme

/**
 * A [StyleToken] that is filled in place: `StyleSpec(mode).configure(palette)` runs the palette
 * lambda on the colour scheme and hands back the same spec.
 */
class StyleSpec(mode: Int) : StyleToken(mode) {
    fun configure(palette: (ColorScheme) -> Any?): StyleSpec {
        palette(colors)
        return this
    }
}
