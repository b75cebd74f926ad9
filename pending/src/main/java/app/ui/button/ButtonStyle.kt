package app.ui.button

import app.dispatch.DispatchDefaults
import app.theme.GradientColors
import app.units.Dimension

/**
 * With borderColorStates null the style carries no border colors. cornerRadius falls back to
 * DispatchDefaults.defaultCornerRadius.
 */
data class ButtonStyle(
    val backgroundColors: GradientColors,
    val textColors: GradientColors,
    val borderColorStates: GradientColors? = null,
    val cornerRadius: Float = DispatchDefaults.defaultCornerRadius,
) {
    /**
     * Printed as FDButtonStyle, with cornerRadius passed through Dimension.format.
     */
    override fun toString(): String =
        "FDButtonStyle(backgroundColors=$backgroundColors, textColors=$textColors, " +
            "borderColorStates=$borderColorStates, cornerRadius=${Dimension.format(cornerRadius)})"

    companion object
}
