package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import typography.StyledText

/** The account menu's colours (app.menu.CategoryHeader), taken from the one theme's [colors]. */
class MenuColors(colors: AppColors) {
    /** Text and icons on a VIP row, as the theme's onSurface. */
    val vipContent: Color = colors.onSurface

    /** A row's label, as the theme's textPrimary. */
    val textPrimary: Color = colors.textPrimary

    /** A destructive row's label and alert icon, as the theme's onSurface. */
    val linkDestructive: Color = colors.onSurface

    /** The expand/collapse icon of a plain row, as the theme's onSurface. */
    val iconPrimary: Color = colors.onSurface

    /** Behind a VIP row of a product without its own gradient: the theme's badge background. */
    val vipBackground: Brush = SolidColor(colors.badgeBackground)
}

/** The account menu's sizes (app.menu.CategoryHeader), taken from the one theme's [spacing]. */
class MenuDimensions(spacing: AppSpacing) {
    /** Between a row's leading icon and its label, as the spacing's small step. */
    val iconSize: Dp = spacing.small

    /** A VIP row's background corners, as the spacing's corner radius. */
    val cornerRadius: Dp = spacing.cornerRadius

    /** Beside a VIP row's background image, as the spacing's small step. */
    val spacing: Dp = spacing.small
}

/** The account menu's text styles (app.menu.CategoryHeader), taken from the one theme's [typography]. */
class MenuTypography(typography: AppTypography) {
    /** A row's label, as the theme's body style. */
    val label: StyledText = typography.bodyStyle
}

/** The account menu's colours in force. */
object LocalColors {
    val current: MenuColors
        @Composable get() = MenuColors(LocalAppColors.current)
}

/** The account menu's sizes in force. */
object LocalDimensions {
    val current: MenuDimensions
        @Composable get() = MenuDimensions(LocalAppSpacing.current)
}

/** The account menu's text styles in force. */
object LocalTypography {
    val current: MenuTypography
        @Composable get() = MenuTypography(LocalAppTypography.current)
}
