@file:JvmName("VectorBrushes")

package io.sentry.config

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.core.content.res.ComplexColorCompat

/** The brush of a vector path colour: its shader, or its solid colour; null when it draws nothing. */
fun brushOf(complexColor: ComplexColorCompat): Brush? =
    if (complexColor.willDraw()) {
        val shader = complexColor.shader
        if (shader != null) ShaderBrush(shader) else SolidColor(Color(complexColor.color))
    } else {
        null
    }
