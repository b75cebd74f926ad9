/*
 * Gives Java code a way to build a Compose TextStyle through its default-argument constructor: the
 * JvmName makes this file's class TextStyles, so a caller writes TextStyles.textStyle(...). Each
 * of the 24 style values is either passed to TextStyle as given or replaced by that field's
 * default, as the matching bit of the mask says. Colours and text units arrive as packed longs and
 * are unwrapped into Color and TextUnit. The four style values that TextStyle takes as non-null
 * fall back to their Unspecified value.
 */
@file:JvmName("TextStyles")

package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's TextStyle default-argument constructor (the 24-value one with nullable TextAlign,
 * TextDirection, LineBreak and Hyphens), which javac can't call, for the type scales of
 * [Typography2] and [TypographyStyles]. The arguments are the constructor's own: colours and text
 * units as their packed longs, then the mask (bit i set: value i takes the constructor's default)
 * and the marker, which is unused.
 */
@JvmName("textStyle")
fun textStyle(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    drawStyle: DrawStyle?,
    textAlign: TextAlign?,
    textDirection: TextDirection?,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak?,
    hyphens: Hyphens?,
    textMotion: TextMotion?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?
): TextStyle {
    // Bit i of the mask belongs to the i-th argument, from color (bit 0) to textMotion (bit 23);
    // higher bits are never read. For example, a mask of 3 sets bits 0 and 1, so color becomes
    // Color.Unspecified and fontSize becomes TextUnit.Unspecified, while the other 22 values are
    // used as passed, nulls included.
    fun default(bit: Int) = mask and (1 shl bit) != 0
    // For textAlign, textDirection, lineBreak and hyphens, a set bit and a null argument end the
    // same way, in the type's Unspecified value; a mask of 32768 (bit 15) therefore drops whatever
    // textAlign was passed. A packed long is read only when its bit is clear, so its content
    // doesn't matter for a defaulted field.
    return TextStyle(
        color = if (default(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (default(1)) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (default(2)) null else fontWeight,
        fontStyle = if (default(3)) null else fontStyle,
        fontSynthesis = if (default(4)) null else fontSynthesis,
        fontFamily = if (default(5)) null else fontFamily,
        fontFeatureSettings = if (default(6)) null else fontFeatureSettings,
        letterSpacing = if (default(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        baselineShift = if (default(8)) null else baselineShift,
        textGeometricTransform = if (default(9)) null else textGeometricTransform,
        localeList = if (default(10)) null else localeList,
        background = if (default(11)) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (default(12)) null else textDecoration,
        shadow = if (default(13)) null else shadow,
        drawStyle = if (default(14)) null else drawStyle,
        textAlign = (if (default(15)) null else textAlign) ?: TextAlign.Unspecified,
        textDirection = (if (default(16)) null else textDirection) ?: TextDirection.Unspecified,
        lineHeight = if (default(17)) TextUnit.Unspecified else TextUnit(lineHeight),
        textIndent = if (default(18)) null else textIndent,
        platformStyle = if (default(19)) null else platformStyle,
        lineHeightStyle = if (default(20)) null else lineHeightStyle,
        lineBreak = (if (default(21)) null else lineBreak) ?: LineBreak.Unspecified,
        hyphens = (if (default(22)) null else hyphens) ?: Hyphens.Unspecified,
        textMotion = if (default(23)) null else textMotion
    )
}
