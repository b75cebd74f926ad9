package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of a component part (background, text, border) when enabled and when disabled. */
data class GradientColors(
    val enabled: Color,
    val disabled: Color,
)
