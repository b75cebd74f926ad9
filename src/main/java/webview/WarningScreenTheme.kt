package webview

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The colours, spacing and type styles that the offline and error screens read (showWarningScreen).
 * Only the entries those screens read are here. The defaults follow res/values/colors.xml: the
 * splash's dark blue (splash_background) as the screen colour, white text on it, and white at 70%
 * (surface_70) for the secondary copy.
 */
class Palette(
    val primaryColor: Color,
    val onBgColor: Color,
    val onDisabledColor: Color,
)

/** Spacing steps of the warning screens: M, L and XL, 8dp apart as in res/values/dimens.xml. */
class Space(
    val M: Dp,
    val L: Dp,
    val XL: Dp,
)

/** The title and body text styles of the warning screens. */
class Typography(
    val headline1Style: TextStyle,
    val body1Style: TextStyle,
)

/** The colour behind the warning screen's column: the splash background. */
val BackgroundColor: Color = Color(0xFF1E3A5F)

val LocalPalette: ProvidableCompositionLocal<Palette> = staticCompositionLocalOf {
    Palette(
        primaryColor = Color(0xFF1E3A5F),
        onBgColor = Color(0xFFFFFFFF),
        onDisabledColor = Color(0xB3FFFFFF),
    )
}

val LocalSpace: ProvidableCompositionLocal<Space> = staticCompositionLocalOf {
    Space(M = 8.dp, L = 16.dp, XL = 24.dp)
}

val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf {
    Typography(
        headline1Style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
        body1Style = TextStyle(fontSize = 16.sp),
    )
}
