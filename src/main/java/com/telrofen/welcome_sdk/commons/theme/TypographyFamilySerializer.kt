/*
 * Writes an IncodeTypography.Family to JSON and reads it back. The JSON has the shape
 * {"text":{"android":{weightKey:fontName}},"display":{...}}. Both directions work on JsonElement
 * trees, so any format other than JSON is rejected with IllegalArgumentException. The shared
 * fontResolver supplies resource names when writing and loads fonts when reading. On read, a
 * missing or empty family falls back to the IncodeTypefaceTokens defaults.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class TypographyFamilySerializer(private val fontResolver: FontResolver) : KSerializer<IncodeTypography.Family> {

    private fun encodeFamily(encoder: Encoder, value: IncodeTypography.Family) {
        // A cast failure ends up as IllegalArgumentException, not ClassCastException.
        val jsonEncoder = encoder as? JsonEncoder
        if (jsonEncoder == null) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }

        // Only families built from an explicit font list can be written. Any other FontFamily type
        // throws here.
        val textFamily = value.text as? FontListFontFamily
        if (textFamily == null) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        // Fonts that are not resource fonts are left out of the output.
        val sources = textFamily.fonts.filterIsInstance<ResourceFont>()
        // Each pair holds the resource name first and the weight key second.
        val fontMappings = ArrayList<Pair<String, String>>()
        sources.forEach { source ->
            val androidId = fontResolver.getResourceName(source)
            val weightKey = FontWeightCodes.toKey(source.weight)
            fontMappings.add(
                Pair(
                    androidId,
                    weightKey
                )
            )
        }
        // Both "text" and "display" are written from the text family's fonts.
        val familyJson = buildJsonObject {
            put("text", buildJsonObject {
                put("android", buildJsonObject {
                    fontMappings.forEach {
                        // The weight key becomes the JSON key. If two resource fonts share a
                        // weight, the later put replaces the earlier one.
                        put(it.second, it.first)
                    }
                })
            })
            put("display", buildJsonObject {
                put("android", buildJsonObject {
                    fontMappings.forEach {
                        put(it.second, it.first)
                    }
                })
            })
        }
        jsonEncoder.encodeJsonElement(familyJson)
    }

    private fun decodeFamily(decoder: Decoder): IncodeTypography.Family {
        val jsonDecoder = decoder as? JsonDecoder
        if (jsonDecoder == null) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        // Calling jsonObject on a value that is not an object throws IllegalArgumentException.
        val json = jsonDecoder.decodeJsonElement()
        val textJson = json.jsonObject["text"]
        val textFamily: FontFamily? = if (textJson != null) this.parseFontFamily(textJson) else null
        val displayJson = json.jsonObject["display"]
        val family: FontFamily? = if (displayJson != null) parseFontFamily(displayJson) else null
        // For example, {"text":{"android":{"variable":"x"}}} gives a text family loaded from "x"
        // and the default display family.
        val family1 = IncodeTypography.Family(
            textFamily ?: IncodeTypefaceTokens.familyText,
            family ?: IncodeTypefaceTokens.familyDisplay
        )

        return family1
    }

    private fun collectAndroidFonts(element: JsonElement, weightKey: String, result: MutableList<Font>) {
        val android = element.jsonObject["android"]
        // A missing "android" object or weight key adds nothing. A value that is not a JSON
        // primitive makes jsonPrimitive throw.
        val fontName = android?.jsonObject?.get(weightKey)
        if (fontName != null) {
            // The weight is decoded from the same key, so the loaded font carries the weight it
            // was stored under.
            val androidId = fontResolver.loadFont(fontName.jsonPrimitive.content, FontWeightCodes.fromKey(weightKey))
            result.add(androidId)
        }
    }

    private fun parseFontFamily(element: JsonElement): FontFamily? {
        val fonts = ArrayList<Font>()

        // A "variable" entry takes priority. When it is present, every per-weight entry is
        // ignored.
        val variableFont = element.jsonObject["android"]?.jsonObject?.get("variable")
        if (variableFont != null) {
            val androidId = FontResolver.loadFont(fontResolver, variableFont.jsonPrimitive.content)
            fonts.add(androidId)
            return FontListFontFamily(fonts)
        }

        // Only these five weights are read back, in this order. Entries under any other weight key
        // are ignored, even though encoding writes keys for any weight.
        collectAndroidFonts(element, FontWeightCodes.toKey(FontWeight.Light), fonts)
        collectAndroidFonts(element, FontWeightCodes.toKey(FontWeight.Normal), fonts)
        collectAndroidFonts(element, FontWeightCodes.toKey(FontWeight.Medium), fonts)
        collectAndroidFonts(element, FontWeightCodes.toKey(FontWeight.SemiBold), fonts)
        collectAndroidFonts(element, FontWeightCodes.toKey(FontWeight.Bold), fonts)

        // An empty list yields null, so decodeFamily substitutes the default family.
        return fonts.takeIf { it.isNotEmpty() }?.let {
            FontListFontFamily(it)
        }
    }

    override fun deserialize(decoder: Decoder): IncodeTypography.Family = decodeFamily(decoder)

    override fun serialize(encoder: Encoder, value: IncodeTypography.Family) {
        encodeFamily(encoder, value)
    }

    /**
     * Both elements are marked optional, matching decodeFamily's handling of missing keys. A new
     * descriptor is built on every access.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("family") {
            element("text", String.serializer().descriptor, isOptional = true)
            element("display", String.serializer().descriptor, isOptional = true)
        }
}
