/*
 * Writes a Compose FontWeight as a string key from FontWeightCodes and reads such a key back. All
 * mapping between weights and strings is done by that helper.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FontWeightSerializer : KSerializer<FontWeight> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FontWeight", PrimitiveKind.STRING)

    /**
     * Decoding only works for strings that FontWeightCodes.fromKey understands. A weight only
     * round-trips when toKey and fromKey agree on its key.
     */
    private fun readFontWeight(decoder: Decoder): FontWeight {
        val decoded = decoder.decodeString()
        return FontWeightCodes.fromKey(decoded)
    }

    private fun writeFontWeight(encoder: Encoder, value: FontWeight) {
        encoder.encodeString(FontWeightCodes.toKey(value))
    }

    override fun deserialize(decoder: Decoder): FontWeight = readFontWeight(decoder)

    override fun serialize(encoder: Encoder, value: FontWeight) {
        writeFontWeight(encoder, value)
    }
}
