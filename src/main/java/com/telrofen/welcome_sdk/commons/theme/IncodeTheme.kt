/*
 * Wraps composable content in the SDK theme. It resolves a light or dark mode, picks the matching
 * color scheme from the configured palette, and builds typography from that scheme. It then
 * provides the scheme, palette, typography and UX config through composition locals, and bridges
 * them into MaterialTheme. Reading the typography, colorScheme or colorPalette accessors inside
 * the content returns the values provided here.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IncodeUXConfig

@Suppress("NonSkippableComposable")
object IncodeTheme {

    // Theme components
    val typography: IncodeTypography
        @Composable
        get() = LocalTypography.current

    val colorScheme: IncodeColorScheme
        @Composable
        get() = LocalColorScheme.current

    val colorPalette: IncodeColorPalette
        @Composable
        get() = LocalColorPalette.current

    @Composable
    public fun ThemeContent(
        mode: DisplayMode? = null,
        content: @Composable () -> Unit
    ) {
        // A mode passed explicitly takes priority over the display mode in the SDK theme config.
        val currentSDKTheme = mode ?: IncodeWelcome.getInstance().getIncodeThemeConfig()
            ?.displayMode

        // SYSTEM follows the device dark setting, and a missing mode falls back to LIGHT. For
        // example, SYSTEM on a device in dark theme resolves to DARK.
        val loadedMode = when (currentSDKTheme) {
            DisplayMode.SYSTEM -> when (isSystemInDarkTheme()) {
                false -> DisplayMode.LIGHT
                true -> DisplayMode.DARK
            }

            null -> DisplayMode.LIGHT
            else -> currentSDKTheme
        }

        val initializedTheme =
            if (IncodeWelcome.isInitialized()) IncodeWelcome.getInstance().getIncodeThemeConfig() else null


        // When the SDK is not initialized, or it has no theme config, a default IncodeThemeConfig
        // supplies the palette and fonts.
        val themeConfig = initializedTheme ?: IncodeThemeConfig()

        // Any resolved mode other than LIGHT gets the dark scheme. Both schemes are built from the
        // same palette.
        val selectedSchema: IncodeColorScheme =
            if (loadedMode == DisplayMode.LIGHT) {
                IncodeColorSchemeLight(themeConfig.colorPalette)
            } else {
                IncodeColorSchemeDark(themeConfig.colorPalette)
            }

        val initializedUx =
            if (IncodeWelcome.isInitialized()) IncodeWelcome.getInstance().getInternalConfig().getUxConfig()
            else null

        // Falls back to a default-built UX config when the SDK is not initialized.
        val uxConfig = initializedUx ?: IncodeUXConfig.Builder().build()


        // Typography is created from the selected scheme, so it must be built after the mode has
        // been resolved.
        CompositionLocalProvider(
            LocalColorScheme provides selectedSchema,
            LocalColorPalette provides themeConfig.colorPalette,
            LocalTypography provides IncodeTypography.create(
                themeConfig = themeConfig,
                schema = selectedSchema
            ),
            LocalIncodeUXConfig provides uxConfig
        ) {
            // These reads see the values just provided above, so Material components in content
            // use the same colors and text styles as the SDK locals.
            MaterialTheme(
                colorScheme = LocalColorScheme.current.toMaterial(),
                typography = LocalTypography.current.toMaterial()
            ) {
                content()
            }
        }
    }
}
