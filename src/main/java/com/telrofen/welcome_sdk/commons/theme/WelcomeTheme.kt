/*
 * Sets up the SDK's Compose look: Content wraps screens in MaterialTheme with colorScheme and
 * typography and, outside layout preview, schedules StatusBarEffect to color the status bar.
 * Colors come from ColorPalette, whose private constants are reached only through getters. Text
 * styles come from TypographyStyles, which builds every size from two Navy base styles that differ
 * in font file and weight. Nested objects initialize lazily, so first reading typography loads
 * TypographyStyles, which in turn reads ColorPalette.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R

object WelcomeTheme {

    @Composable
    fun Content(content: @Composable () -> Unit) {

        // Besides feeding the effect, the view's isInEditMode flag is true in the IDE layout
        // preview, where the status-bar effect is skipped.
        val view: View = LocalView.current

        if (!view.isInEditMode) {
            // SideEffect runs the effect after every successful recomposition, so the status bar
            // color is reapplied each time rather than set once.
            SideEffect(StatusBarEffect(view))
        }

        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }

    /**
     * Only five roles are set here; every other role keeps its lightColorScheme default.
     * StatusBarEffect reads primary, so changing it also recolors the status bar.
     */
    @JvmStatic
    val colorScheme: ColorScheme = lightColorScheme(
        primary = ColorPalette.Black,
        secondary = ColorPalette.Black,
        tertiary = ColorPalette.Black,
        onSurface = ColorPalette.Black,
        surfaceVariant = ColorPalette.White
    )

    /**
     * Slots are filled by size rather than by matching name: titleLarge gets the bold 25sp
     * headlineMedium, headlineSmall and titleMedium both get the regular 18sp titleLarge, and the
     * label slots reuse the regular 16sp, 13sp and 11sp body styles.
     */
    val typography: Typography = Typography(
        headlineLarge = TypographyStyles.headlineLarge,
        headlineMedium = TypographyStyles.headlineMedium,
        headlineSmall = TypographyStyles.titleLarge,
        titleLarge = TypographyStyles.headlineMedium,
        titleMedium = TypographyStyles.titleLarge,
        titleSmall = TypographyStyles.resolveTitleSmall(),
        bodyLarge = TypographyStyles.resolveBodyLarge(),
        bodyMedium = TypographyStyles.bodyMedium,
        bodySmall = TypographyStyles.bodySmall,
        labelLarge = TypographyStyles.resolveBodyLarge(),
        labelMedium = TypographyStyles.bodyMedium,
        labelSmall = TypographyStyles.bodySmall
    )

    /**
     * The colors of the dynamic forms' country selector (`FormsCountrySelectorScreen`): its question
     * ([FormColors.primary]), field and dialog border, background, hint and chosen country
     * ([FormColors.title]), taken from [ColorPalette].
     */
    @JvmStatic
    val colors: FormColors = FormColors(
        primary = ColorPalette.Primary,
        border = ColorPalette.PaleGray,
        background = ColorPalette.White,
        hint = ColorPalette.LightGray,
        title = ColorPalette.Navy
    )

    /**
     * As a data class it gives value equality and copy, so a caller can derive a variant with one
     * color changed.
     */
    data class FormColors(
        val primary: Color,
        val border: Color,
        val background: Color,
        val hint: Color,
        val title: Color
    )

    object ColorPalette {

        private val white = Color(0xFFFFFFFF)
        private val primary = Color(0xFF00B2FD)
        private val navy = Color(0xFF20263D)
        private val black = Color(0xFF000000)
        private val gray = Color(0xFF636670)
        private val lightGray = Color(0xFF979797)
        private val paleGray = Color(0xFFBCBCBC)
        private val offWhite = Color(0xFFE9E9EB)
        private val coral = Color(0xFFFF5C6F)
        private val teal = Color(0xFF0CD5A2)

        @JvmStatic
        val Black: Color get() = black
        @JvmStatic
        val Navy: Color get() = navy
        @JvmStatic
        val White: Color get() = white
        @JvmStatic
        val Gray: Color get() = gray
        @JvmStatic
        val Primary: Color get() = primary
        @JvmStatic
        val PaleGray: Color get() = paleGray
        @JvmStatic
        val LightGray: Color get() = lightGray
        @JvmStatic
        val Coral: Color get() = coral
        @JvmStatic
        val Teal: Color get() = teal
        @JvmStatic
        val OffWhite: Color get() = offWhite

    }

    object TypographyStyles {

        private val fontRegular = FontFamily(
            Font(
                R.font.onboard_sdk_circular_std_book,
                FontWeight.Normal
            )
        )

        private val fontBold = FontFamily(
            Font(
                R.font.onboard_sdk_circular_std_bold,
                FontWeight.Bold
            )
        )

        /**
         * Property initializers here run top to bottom, so the font families must stay above the
         * base styles, and the base styles above every style copied from them; moving a copy
         * higher would read a value that is not yet initialized.
         */
        private val regularBaseStyle: TextStyle = TextStyle.Default.copy(
            color = ColorPalette.Navy,
            fontWeight = FontWeight.Normal,
            fontFamily = fontRegular
        )

        private val boldBaseStyle: TextStyle = TextStyle.Default.copy(
            color = ColorPalette.Navy,
            fontWeight = FontWeight.Bold,
            fontFamily = fontBold
        )

        @JvmStatic
        val titleMedium: TextStyle = regularBaseStyle.copy(fontSize = 20.sp)

        @JvmStatic
        val headlineLarge: TextStyle = boldBaseStyle.copy(fontSize = 36.sp)

        @JvmStatic
        val headlineMedium: TextStyle = boldBaseStyle.copy(fontSize = 25.sp)

        @JvmStatic
        val titleLarge: TextStyle = regularBaseStyle.copy(fontSize = 18.sp)

        private val titleSmall: TextStyle = regularBaseStyle.copy(fontSize = 14.sp)

        private val bodyLarge: TextStyle = regularBaseStyle.copy(fontSize = 16.sp)

        @JvmStatic
        val bodySmall: TextStyle = regularBaseStyle.copy(fontSize = 11.sp)

        @JvmStatic
        val bodyMedium: TextStyle = regularBaseStyle.copy(fontSize = 13.sp)

        @JvmStatic
        val labelStyle: TextStyle = boldBaseStyle.copy(fontSize = 16.sp)

        @JvmStatic
        val labelLarge: TextStyle = boldBaseStyle.copy(fontSize = 20.sp)

        @JvmStatic
        val labelMedium: TextStyle = boldBaseStyle.copy(fontSize = 16.sp)

        /**
         * titleSmall (14sp regular) and bodyLarge (16sp regular) are private, so these functions
         * are the only way to reach them from outside; typography uses bodyLarge for both its
         * bodyLarge and labelLarge slots.
         */
        @JvmStatic
        fun resolveTitleSmall(): TextStyle {
            return titleSmall
        }

        @JvmStatic
        fun resolveBodyLarge(): TextStyle {
            return bodyLarge
        }
    }

}
