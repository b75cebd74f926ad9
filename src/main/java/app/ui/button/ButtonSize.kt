package app.ui.button

import app.theme.AppTextStyle
import app.units.Dimension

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

    companion object
}
