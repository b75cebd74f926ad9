@file:UseSerializers(ColorSerializer::class)

package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * The base colours of the SDK's theme. The light and dark colour schemes take their roles from
 * these; screens read a few of them directly (gray0 and gray300 for text on a dark background,
 * brand50 behind the capture button). Colours are ARGB, FF meaning fully opaque. In a theme's JSON
 * (IncodeThemeConfig.fromJson) each is a hex string, "#RRGGBB" or "#AARRGGBB" (ColorSerializer).
 */
@Serializable
data class IncodeColorPalette(
    val brand50: Color = Color(0xFFE5F0FF),
    val brand300: Color = Color(0xFF66A6FF),
    val brand500: Color = Color(0xFF006AFF),
    val brand700: Color = Color(0xFF0050C2),
    val brand900: Color = Color(0xFF003580),
    val gray0: Color = Color(0xFFFFFFFF),
    val gray100: Color = Color(0xFFE9E9EB),
    val gray300: Color = Color(0xFFBCBCBC),
    val gray500: Color = Color(0xFF979797),
    val gray700: Color = Color(0xFF636670),
    val gray900: Color = Color(0xFF20263D),
    val positive500: Color = Color(0xFF0CD5A2),
    val negative500: Color = Color(0xFFFF5C6F),
    val warning500: Color = Color(0xFFFFB020),
)
