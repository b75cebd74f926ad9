package typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import app.R

/**
 * The brand's font families for the type scales of app.dispatch. No brand font is named in the
 * project, so both families use the regular font the project already ships
 * (res/font/onboard_sdk_circular_std_book.ttf, a copy of the machine's DejaVu Sans).
 */
object FontFamilies {
    private val primaryFamily = FontFamily(Font(R.font.onboard_sdk_circular_std_book)) as FontListFontFamily

    /** The family of the body and heading styles. */
    @JvmStatic
    fun primary(): FontListFontFamily = primaryFamily

    /** The family of the upper-case label styles. */
    @JvmStatic
    fun label(): FontListFontFamily = primaryFamily

    /** [label], under the name Typography2 calls. */
    @JvmStatic
    fun labels(): FontListFontFamily = label()
}
