package app.typescale

import typography.StyledText

/**
 * The 46 text styles of a brand, taken by position (app.dispatch.Typography2 and TypographyStyles
 * build them). The names say what the builders put in each slot:
 * - 1 to 11: regular weight, no decoration, sizes 48 down to 12;
 * - 12 to 31: one group of four per size 18, 16, 14, 12, 10: bold, regular, bold underlined,
 *   regular underlined (the regular one repeats the style of the same size in the first run,
 *   hence the b);
 * - 32 to 39: bold and regular again for 16, 14, 12, 10 (twins of the undecorated pairs above);
 * - 40 to 46: the label family, bold, upper case: sizes 12, 10, 16, 14, 12, 10, 8.
 * What each slot is used for is not told by the code.
 */
class TypeScale(
    val regular48: StyledText,
    val regular40: StyledText,
    val regular32: StyledText,
    val regular28: StyledText,
    val regular24: StyledText,
    val regular22: StyledText,
    val regular20: StyledText,
    val regular18: StyledText,
    val regular16: StyledText,
    val regular14: StyledText,
    val regular12: StyledText,
    val bold18: StyledText,
    val regular18b: StyledText,
    val boldUnderline18: StyledText,
    val regularUnderline18: StyledText,
    val bold16: StyledText,
    val regular16b: StyledText,
    val boldUnderline16: StyledText,
    val regularUnderline16: StyledText,
    val bold14: StyledText,
    val regular14b: StyledText,
    val boldUnderline14: StyledText,
    val regularUnderline14: StyledText,
    val bold12: StyledText,
    val regular12b: StyledText,
    val boldUnderline12: StyledText,
    val regularUnderline12: StyledText,
    val bold10: StyledText,
    val regular10b: StyledText,
    val boldUnderline10: StyledText,
    val regularUnderline10: StyledText,
    val bold16b: StyledText,
    val regular16c: StyledText,
    val bold14b: StyledText,
    val regular14c: StyledText,
    val bold12b: StyledText,
    val regular12c: StyledText,
    val bold10b: StyledText,
    val regular10c: StyledText,
    val label12: StyledText,
    val label10: StyledText,
    val label16: StyledText,
    val label14: StyledText,
    val label12b: StyledText,
    val label10b: StyledText,
    val label8: StyledText,
) {
    /** The troubleshooter's titles (TroubleshooterContent): bold 18. */
    val titleStyle: StyledText get() = bold18

    /** The troubleshooter's running text: regular 16. */
    val bodyStyle: StyledText get() = regular16

    /** The troubleshooter's caption: regular 24. */
    val captionStyle: StyledText get() = regular24
}
