package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration

/**
 * The text styles that the SDK's screens read, made by [create] from Material 3's default sizes
 * with the theme config's font families and the colour scheme's body text colour.
 */
class IncodeTypography(
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val title: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val label: TextStyle,
    val caption: TextStyle,
    val link: TextStyle,
) {

    /**
     * The theme's two font families: [text] for body, label and caption styles, [display] for the
     * title and headline styles. The theme config JSON gives them as "text" and "display"
     * (TypographyFamilySerializer).
     */
    data class Family(
        val text: FontFamily = IncodeTypefaceTokens.familyText,
        val display: FontFamily = IncodeTypefaceTokens.familyDisplay,
    )

    /**
     * The Material typography for the Material components inside IncodeTheme.
     */
    fun toMaterial(): Typography = Typography(
        headlineSmall = headlineSmall,
        titleLarge = titleLarge,
        titleMedium = subtitle,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = label,
    )

    companion object {

        fun create(themeConfig: IncodeThemeConfig, schema: IncodeColorScheme): IncodeTypography {
            val defaults = Typography()
            val family = themeConfig.typography
            fun display(style: TextStyle) = style.copy(fontFamily = family.display, color = schema.textBodyPrimary)
            fun text(style: TextStyle) = style.copy(fontFamily = family.text, color = schema.textBodyPrimary)
            return IncodeTypography(
                headlineSmall = display(defaults.headlineSmall),
                titleLarge = display(defaults.titleLarge),
                title = display(defaults.titleLarge),
                subtitle = text(defaults.titleMedium),
                body = text(defaults.bodyMedium),
                bodyLarge = text(defaults.bodyLarge),
                bodyMedium = text(defaults.bodyMedium),
                bodySmall = text(defaults.bodySmall),
                label = text(defaults.labelLarge),
                caption = text(defaults.bodySmall).copy(color = schema.textBodySecondary),
                link = text(defaults.bodyMedium).copy(
                    color = schema.textLinkPrimary,
                    textDecoration = TextDecoration.Underline
                ),
            )
        }
    }
}
