package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.R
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
    val iconColors: GradientColors? = null,
) {
    /** The style from its enabled and disabled colour sets. */
    constructor(enabled: ButtonStyleSet, disabled: ButtonStyleSet) : this(
        backgroundColors = GradientColors(enabled.background, disabled.background),
        textColors = GradientColors(enabled.content, disabled.content),
        borderColorStates = GradientColors(enabled.border, disabled.border),
        iconColors = GradientColors(enabled.icon, disabled.icon),
    )

    /**
     * Printed as FDButtonStyle, with cornerRadius passed through Dimension.format.
     */
    override fun toString(): String =
        "FDButtonStyle(backgroundColors=$backgroundColors, textColors=$textColors, " +
            "borderColorStates=$borderColorStates, cornerRadius=${Dimension.format(cornerRadius)})"

    companion object {
        /**
         * The filled button: white text on the primary blue, grey when disabled (the fd_ colours
         * of res/values/colors.xml).
         */
        @Composable
        fun primary(): ButtonStyle = ButtonStyle(
            backgroundColors = GradientColors(
                colorResource(R.color.fd_primary),
                colorResource(R.color.fd_badge_background_disabled),
            ),
            textColors = GradientColors(
                colorResource(R.color.fd_badge_text),
                colorResource(R.color.fd_badge_text_disabled),
            ),
        )

        /** [primary] read with an explicit composer, as a composable lambda's body does. */
        @Suppress("UNCHECKED_CAST")
        fun primary(composer: Composer): ButtonStyle {
            var style: ButtonStyle? = null
            val read: @Composable () -> Unit = { style = primary() }
            (read as (Composer, Int) -> Unit)(composer, 0)
            return style!!
        }

        /**
         * The outlined button (the troubleshooter's Dismiss): primary-blue text and border on the
         * screen's background, greyed when disabled.
         */
        @Composable
        fun secondary(): ButtonStyle = ButtonStyle(
            backgroundColors = GradientColors(Color.Transparent, Color.Transparent),
            textColors = GradientColors(
                colorResource(R.color.fd_primary),
                colorResource(R.color.fd_badge_text_disabled),
            ),
            borderColorStates = GradientColors(
                colorResource(R.color.fd_primary),
                colorResource(R.color.fd_badge_background_disabled),
            ),
        )
    }
}
