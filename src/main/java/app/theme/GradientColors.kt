package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of a component part (background, text, border) when enabled and when disabled. */
data class GradientColors(
    val enabled: Color,
    val disabled: Color,
) {
    companion object {
        /** [colors] with [color] as the enabled colour; the disabled one stays. */
        fun withColor(colors: GradientColors, color: Color): GradientColors = colors.copy(enabled = color)
    }
}
