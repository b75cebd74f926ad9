package app.ui.button

import androidx.compose.ui.graphics.Color

/** A button's colours in one state (enabled or disabled): background, content, border and icon. */
data class ButtonStyleSet(
    val background: Color,
    val content: Color,
    val border: Color,
    val icon: Color,
)
