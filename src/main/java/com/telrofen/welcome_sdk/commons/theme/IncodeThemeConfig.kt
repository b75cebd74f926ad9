package com.telrofen.welcome_sdk.commons.theme

import android.content.Context
import com.telrofen.welcome_sdk.DisplayMode
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The SDK's theme as the app configures it: the display mode (light, dark, or the system's), the
 * colour palette the schemes are made from, and the font families. IncodeTheme uses the default
 * config where none was set.
 */
@Serializable
class IncodeThemeConfig(
    @Serializable(with = DisplayModeSerializer::class)
    val displayMode: DisplayMode = DisplayMode.LIGHT,
    val colorPalette: IncodeColorPalette = IncodeColorPalette(),
    @Contextual
    val typography: IncodeTypography.Family = IncodeTypography.Family(),
) {

    companion object {

        /**
         * Reads a theme from its JSON (IncodeWelcome.setThemeConfiguration), e.g.
         * {"displayMode": "dark", "colorPalette": {"brand500": "#112233"}}; what it leaves out keeps
         * the default. The fonts of "typography" are font resources of [context]'s app, named as
         * TypographyFamilySerializer reads them.
         */
        fun fromJson(context: Context, json: String): IncodeThemeConfig {
            val fonts = TypographyFamilySerializer(FontResolver(context))
            val format = Json { serializersModule = SerializersModule { contextual(IncodeTypography.Family::class, fonts) } }
            return format.decodeFromString(serializer(), json)
        }
    }
}
