package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The font families that a theme config without its own fonts uses: the platform's default family
 * for the text styles and for the display (title and headline) styles.
 */
object IncodeTypefaceTokens {
    val familyText: FontFamily = FontFamily.Default
    val familyDisplay: FontFamily = FontFamily.Default
}
