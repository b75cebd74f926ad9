package app.auth3

import androidx.compose.ui.graphics.Color

/** Theme colours at a given opacity. */
object ThemeAlpha {
    /** [color] with its alpha set to [alpha] (0 to 1). */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
