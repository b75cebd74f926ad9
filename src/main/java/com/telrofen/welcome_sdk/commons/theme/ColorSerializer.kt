/*
 * Turns a Compose Color into a "#aarrggbb" hex string and back. Reading also accepts six-digit
 * "#rrggbb" values, which become fully opaque.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ColorSerializer : KSerializer<Color> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    private fun writeHexColor(encoder: Encoder, colorLong: Long) {
        val colorStr = "#" + colorLong.toString(16).padStart(8, '0')
        encoder.encodeString(colorStr)
    }

    private fun readColorValue(decoder: Decoder): Color {
        var hex = decoder.decodeString().removePrefix("#")
        // A six-digit color gets an opaque alpha.
        if (hex.length == 6) {
            hex = "ff$hex"
        }
        // Parsing is base 16, so "#336699" becomes "ff336699", which is 0xff336699, an opaque
        // color. A string that is not valid hex throws NumberFormatException.
        val argb = hex.toLong(16)
        return Color(argb)
    }

    override fun deserialize(decoder: Decoder) = readColorValue(decoder)

    override fun serialize(encoder: Encoder, value: Color) {
        // toArgb returns a signed Int, and the mask stops sign extension. Opaque red, Int -1
        // shifted, becomes 0xFFFF0000L, which is written as "#ffff0000". Without the mask it would
        // be written as "#-10000".
        writeHexColor(encoder, value.toArgb().toLong() and 0xFFFFFFFFL)
    }
}
