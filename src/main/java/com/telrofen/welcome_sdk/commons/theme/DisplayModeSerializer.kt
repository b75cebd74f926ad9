/*
 * Maps DisplayMode to and from a JSON-style string. It writes the enum constant's name in
 * lowercase and reads a value back by uppercasing it and matching it to a constant name. So DARK
 * is written as "dark", and "dark" or "Dark" is read back as DARK.
 */
package com.telrofen.welcome_sdk.commons.theme

import com.telrofen.welcome_sdk.DisplayMode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DisplayModeSerializer : KSerializer<DisplayMode> {
    /**
     * The descriptor declares a primitive string, so formats encode the mode as a bare string
     * value rather than as a structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DisplayMode", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: DisplayMode
    ) = encoder.encodeMode(value)

    override fun deserialize(decoder: Decoder): DisplayMode = decoder.decodeMode()

    private fun Encoder.encodeMode(mode: DisplayMode) {
        this.encodeString(mode.name.lowercase())
    }

    private fun Decoder.decodeMode(): DisplayMode {
        val string: String = decodeString()
        // Kotlin's uppercase() ignores the device locale. Enum valueOf throws
        // IllegalArgumentException when no constant matches, for example for an empty or unknown
        // string.
        return DisplayMode.valueOf(string.uppercase())
    }
}
