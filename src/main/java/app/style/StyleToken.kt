package app.style

import androidx.compose.ui.graphics.Color
import app.colors.ColorScheme

/**
 * One colour set of a brand theme: a game category holds two of them (primary and secondary).
 * [mode] is the int the theme classes build it with (1 for the primary set, 0 for the secondary
 * one); [colors] is the scheme that the brand's palette lambda fills.
 */
open class StyleToken(val mode: Int) {
    val colors: ColorScheme = ColorScheme()

    // The named colours below are what the screens read (WebHosts.renderHtml, the splash's dots,
    // the status, troubleshooter and card screens). No file maps these names onto the palette's
    // shrunk fields of [colors], so each one is a plain readable colour of its own: the primary
    // set (mode 1, the light theme's) has dark text and content on light backgrounds and cards,
    // the secondary set (mode 0, the dark theme's) light text on dark ones.

    /** The main text colour; no file maps it onto the palette's shrunk fields. */
    val textPrimary: Color
        get() = if (mode == 1) Color(0xFF1B1B1F) else Color(0xFFF2F2F5)

    /** The screen background; no file maps it onto the palette's shrunk fields. */
    val background: Color
        get() = if (mode == 1) Color(0xFFFFFFFF) else Color(0xFF121214)

    /** The packed colour of the splash's loading dots; no file maps it onto the palette's shrunk fields. */
    val loadingIndicatorColor: ULong
        get() = (if (mode == 1) Color(0xFF1E5BC6) else Color(0xFF8AB4F8)).value

    /** The screen background, as [background]; no file maps it onto the palette's shrunk fields. */
    fun backgroundColor(): Color = background

    /** The colour of icons and text over the background; no file maps it onto the palette's shrunk fields. */
    fun contentColor(): Color = textPrimary

    /** The colour of the system bars over the screen (regions.regionScreenContent): the background. */
    fun systemBar(): Color = background

    /** The account hub's screen background (app.screens.ScrollableSectionContent): the background. */
    fun screenColor(): Color = background

    /** The fill of a card; no file maps it onto the palette's shrunk fields. */
    fun cardColor(): Color = if (mode == 1) Color(0xFFF1F2F4) else Color(0xFF1E1F22)

    /** The packed text colour of HTML text (WebHosts.renderHtml); no file maps it onto the palette's shrunk fields. */
    fun primaryColor(): Long = textPrimary.value.toLong()

    /** The packed link colour of HTML text (WebHosts.renderHtml); no file maps it onto the palette's shrunk fields. */
    fun secondaryColor(): Long = (if (mode == 1) Color(0xFF1E5BC6) else Color(0xFF8AB4F8)).value.toLong()
}
