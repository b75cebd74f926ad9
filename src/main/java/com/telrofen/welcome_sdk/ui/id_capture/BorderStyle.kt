/*
 * Describes how a capture frame border is drawn, either as a two-colour gradient or a solid
 * colour.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.graphics.Color

sealed class BorderStyle {
    data class Gradient(
        val startColor: Color,
        val endColor: Color
    ) : BorderStyle()

    data class Solid(
        val color: Color
    ) : BorderStyle()
}
