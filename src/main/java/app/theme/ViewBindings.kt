package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import typography.StyledText

/**
 * The theme that the app's dialog cards (app.screens.TitledActionButton) and the region selector's
 * done button (regions.RegionButton) read: the colours, sizes
 * and type styles in force. Only the entries that card reads are here. The values are not in the
 * code: they come from whoever provides the locals below (theme.AppTheme), and reading one with no
 * provider fails, as the app theme's locals do.
 */
object ViewBindings {

    interface Colors {
        fun surface(): Color
        fun textPrimary(): Color
        fun buttonBackground(): Color
        fun buttonContent(): Color
        fun iconTint(): Color
        fun divider(): Color
    }

    class Dimens(val cornerRadius: Dp, val spacing: Dp, val spacingSmall: Dp)

    class Typography(val title: StyledText, val button: TextStyle)

    val LocalColors: ProvidableCompositionLocal<Colors> =
        staticCompositionLocalOf { throw IllegalStateException("No colors provided") }

    val LocalDimens: ProvidableCompositionLocal<Dimens> =
        staticCompositionLocalOf { throw IllegalStateException("No dimens provided") }

    val LocalTypography: ProvidableCompositionLocal<Typography> =
        staticCompositionLocalOf { throw IllegalStateException("No typography provided") }

    @Composable
    fun colors(): Colors = LocalColors.current

    @Composable
    fun dimens(): Dimens = LocalDimens.current

    @Composable
    fun typography(): Typography = LocalTypography.current
}
