package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import typography.StyledText

/**
 * The app theme (theme.AppTheme's locals) read with an explicit composer, for screens written as
 * composable lambdas (app.wellazo.AgeBlockingScreen): its spacing, type styles and text colours.
 */
@OptIn(InternalComposeApi::class)
object ThemeAccessors {

    /** The screen's padding, the gap between a column's items and the larger gap between its sections. */
    class Spacing(val screenPadding: Dp, val itemSpacing: Dp, val sectionSpacing: Dp)

    class Typography(val headline: StyledText, val body: StyledText)

    class Colors(private val primary: Color, private val secondary: Color) {
        fun primaryText(): Color = primary
        fun secondaryText(): Color = secondary
    }

    /** padding, small and large of the app spacing. */
    fun spacing(composer: Composer): Spacing =
        composer.consume(LocalAppSpacing).let { Spacing(it.padding, it.small, it.large) }

    /** The app typography's title and body styles. */
    fun typography(composer: Composer): Typography =
        composer.consume(LocalAppTypography).let { Typography(it.titleStyle, it.bodyStyle) }

    /** The text colour over the surface and the muted border colour (surface_70) for secondary text. */
    fun colors(composer: Composer): Colors =
        composer.consume(LocalAppColors).let { Colors(it.onSurface, it.borderColor) }
}
