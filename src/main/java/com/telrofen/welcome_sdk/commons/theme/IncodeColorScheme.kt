/*
 * Maps an IncodeColorPalette's shades onto named colour roles, once per display mode, and turns
 * those roles into a Material ColorScheme. IncodeColorSchemeLight and IncodeColorSchemeDark must
 * fill every constructor parameter, because none has a default. Between the two modes, the neutral
 * ends gray0 and gray900 swap places between the surface and the body text. In dark mode, the link
 * and the secondary button's text and border move from brand500 to brand300. The primary button
 * surface (brand500), its text (gray0), the warning icon and the positive and negative borders are
 * the same in both modes. toMaterial passes eight of the roles on to Material, and isLight chooses
 * which Material baseline fills in the rest.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colour roles that the SDK's screens read, taken from an [IncodeColorPalette] by
 * [IncodeColorSchemeLight] or [IncodeColorSchemeDark]. The surface tokens name the role, not the
 * shade: in the dark scheme surfaceNeutralLight (the screens' background) is dark and the body
 * text light.
 */
class IncodeColorScheme(
    val isLight: Boolean,
    val surfaceNeutralLight: Color,
    val surfaceNeutralDark: Color,
    val textBodyPrimary: Color,
    val textBodySecondary: Color,
    val textLinkPrimary: Color,
    val iconSecondary: Color,
    val iconWarning: Color,
    val borderPrimary: Color,
    val borderPositive: Color,
    val borderNegative: Color,
    val buttonPrimarySurfaceDefault: Color,
    val buttonPrimarySurfaceHover: Color,
    val buttonPrimarySurfacePressed: Color,
    val buttonPrimarySurfaceDisabled: Color,
    val buttonPrimaryTextDefault: Color,
    val buttonPrimaryTextDisabled: Color,
    val buttonSecondarySurfaceDefault: Color,
    val buttonSecondarySurfaceHover: Color,
    val buttonSecondarySurfacePressed: Color,
    val buttonSecondarySurfaceDisabled: Color,
    val buttonSecondaryTextDefault: Color,
    val buttonSecondaryTextDisabled: Color,
    val buttonSecondaryBorderDefault: Color,
    val buttonSecondaryBorderHover: Color,
    val buttonSecondaryBorderPressed: Color,
    val buttonSecondaryBorderDisabled: Color,
) {

    /**
     * The Material colour scheme for the Material components inside IncodeTheme: the brand colour
     * as primary, the screens' surface as background and surface, the body text on them.
     */
    fun toMaterial(): ColorScheme = if (isLight) {
        // Any Material role not named here, such as secondary, tertiary, error and the container
        // roles, keeps lightColorScheme's default rather than a palette colour. With
        // IncodeColorSchemeLight, primary is brand500, onPrimary gray0, background and surface
        // gray0, onBackground gray900, and outline gray300. The hover, pressed and disabled
        // tokens, surfaceNeutralDark and the icon tokens are not passed on, so Material components
        // never see them.
        lightColorScheme(
            primary = buttonPrimarySurfaceDefault,
            onPrimary = buttonPrimaryTextDefault,
            background = surfaceNeutralLight,
            onBackground = textBodyPrimary,
            surface = surfaceNeutralLight,
            onSurface = textBodyPrimary,
            onSurfaceVariant = textBodySecondary,
            outline = borderPrimary,
        )
    } else {
        // This branch passes the same eight arguments as the light branch. Only the baseline for
        // the unnamed roles changes, and it is chosen by isLight alone, not by the colours passed
        // in. With IncodeColorSchemeDark, background and surface are gray900, onBackground gray0,
        // onSurfaceVariant gray300 and outline gray700. Primary stays brand500, so a Material
        // button keeps the same fill in both modes.
        darkColorScheme(
            primary = buttonPrimarySurfaceDefault,
            onPrimary = buttonPrimaryTextDefault,
            background = surfaceNeutralLight,
            onBackground = textBodyPrimary,
            surface = surfaceNeutralLight,
            onSurface = textBodyPrimary,
            onSurfaceVariant = textBodySecondary,
            outline = borderPrimary,
        )
    }
}

/**
 * Dark text on a white surface.
 */
fun IncodeColorSchemeLight(palette: IncodeColorPalette): IncodeColorScheme = IncodeColorScheme(
    isLight = true,
    surfaceNeutralLight = palette.gray0,
    surfaceNeutralDark = palette.gray900,
    textBodyPrimary = palette.gray900,
    textBodySecondary = palette.gray700,
    textLinkPrimary = palette.brand500,
    iconSecondary = palette.gray700,
    iconWarning = palette.warning500,
    borderPrimary = palette.gray300,
    borderPositive = palette.positive500,
    borderNegative = palette.negative500,
    buttonPrimarySurfaceDefault = palette.brand500,
    buttonPrimarySurfaceHover = palette.brand700,
    buttonPrimarySurfacePressed = palette.brand900,
    buttonPrimarySurfaceDisabled = palette.gray100,
    buttonPrimaryTextDefault = palette.gray0,
    buttonPrimaryTextDisabled = palette.gray500,
    buttonSecondarySurfaceDefault = palette.gray0,
    buttonSecondarySurfaceHover = palette.brand50,
    buttonSecondarySurfacePressed = palette.brand50,
    buttonSecondarySurfaceDisabled = palette.gray0,
    buttonSecondaryTextDefault = palette.brand500,
    buttonSecondaryTextDisabled = palette.gray500,
    buttonSecondaryBorderDefault = palette.brand500,
    buttonSecondaryBorderHover = palette.brand700,
    buttonSecondaryBorderPressed = palette.brand900,
    buttonSecondaryBorderDisabled = palette.gray300,
)

/**
 * Light text on a dark navy surface.
 */
fun IncodeColorSchemeDark(palette: IncodeColorPalette): IncodeColorScheme = IncodeColorScheme(
    isLight = false,
    surfaceNeutralLight = palette.gray900,
    surfaceNeutralDark = palette.gray0,
    textBodyPrimary = palette.gray0,
    textBodySecondary = palette.gray300,
    textLinkPrimary = palette.brand300,
    iconSecondary = palette.gray300,
    iconWarning = palette.warning500,
    borderPrimary = palette.gray700,
    borderPositive = palette.positive500,
    borderNegative = palette.negative500,
    buttonPrimarySurfaceDefault = palette.brand500,
    buttonPrimarySurfaceHover = palette.brand700,
    buttonPrimarySurfacePressed = palette.brand900,
    buttonPrimarySurfaceDisabled = palette.gray700,
    buttonPrimaryTextDefault = palette.gray0,
    buttonPrimaryTextDisabled = palette.gray300,
    buttonSecondarySurfaceDefault = palette.gray900,
    buttonSecondarySurfaceHover = palette.gray700,
    buttonSecondarySurfacePressed = palette.gray700,
    buttonSecondarySurfaceDisabled = palette.gray900,
    buttonSecondaryTextDefault = palette.brand300,
    buttonSecondaryTextDisabled = palette.gray500,
    buttonSecondaryBorderDefault = palette.brand300,
    buttonSecondaryBorderHover = palette.brand50,
    buttonSecondaryBorderPressed = palette.brand50,
    buttonSecondaryBorderDisabled = palette.gray700,
)
