package app.ui.button

import androidx.compose.runtime.Composable
import app.theme.AppTextStyle
import app.units.Dimension
import theme.appSpacing
import theme.appTypography

/**
 * Per-size text styles and paddings. ButtonRowContent uses iconPadding as the gap between the icon
 * and the label.
 */
data class ButtonSize(
    val textStyle: AppTextStyle,
    val descriptionTextStyle: AppTextStyle,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val iconPadding: Float,
    val descriptionVerticalPadding: Float,
) {
    /**
     * The printed prefix is FDButtonSize, not the class name. Paddings go through
     * Dimension.format.
     */
    override fun toString(): String =
        "FDButtonSize(textStyle=$textStyle, descriptionTextStyle=$descriptionTextStyle, " +
            "verticalPadding=${Dimension.format(verticalPadding)}, " +
            "horizontalPadding=${Dimension.format(horizontalPadding)}, " +
            "iconPadding=${Dimension.format(iconPadding)}, " +
            "descriptionVerticalPadding=${Dimension.format(descriptionVerticalPadding)})"

    companion object {
        /**
         * The regular size: label and description in the body style, padded by the spacing's
         * small step above and below and its medium step at the sides, the icon a small step
         * from the label.
         */
        @Composable
        fun regular(): ButtonSize {
            val spacing = appSpacing()
            val body = AppTextStyle(appTypography().body)
            return ButtonSize(
                textStyle = body,
                descriptionTextStyle = body,
                verticalPadding = spacing.small.value,
                horizontalPadding = spacing.medium.value,
                iconPadding = spacing.small.value,
                descriptionVerticalPadding = spacing.extraSmall.value,
            )
        }
    }
}
