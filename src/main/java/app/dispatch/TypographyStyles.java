/*
 * Builds a single TypeScale of 46 StyledText entries, once, when the class is initialized, and
 * publishes it through the static final field scale. Each entry follows the same recipe: read a
 * font family, weight, line height, font size, letter spacing and decoration into locals, pass
 * them to TextStyles.textStyle, and wrap the resulting TextStyle with a TextTransform in a
 * StyledText. The entries form four groups: eleven normal-weight sizes from 48 down to 12sp; a
 * grid of five sizes with four weight and underline combinations each; eight undecorated bold and
 * normal pairs; and seven bold uppercase entries on the label family. TypeScale takes the entries
 * by position, so the order of construction decides which slot each style fills.
 */
package app.dispatch;

import typography.FontFamilies;
import typography.StyledText;
import typography.TextTransform;
import app.typescale.TypeScale;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

// Builds the app's type scale: each entry pairs a TextStyle (font size, line height, letter spacing) with a text transform.
public abstract class TypographyStyles {
    /**
     * Assigned exactly once, as the last step of the static initializer, so the first read of
     * TypographyStyles.scale runs class initialization and builds all 46 styles before the value
     * is returned. The class is abstract and declares nothing else, so this field is its only use.
     */
    public static final TypeScale scale;

    static {
        // Each entry reads its family, weight, sizes and decoration into its own numbered locals
        // and uses them only in its own textStyle call. A block can therefore be edited without
        // affecting its neighbours, as long as its position in the TypeScale argument list stays
        // the same.
        FontListFontFamily fontFamily = FontFamilies.primary();
        // Every entry in the first group of eleven uses normal weight; bold first appears in the
        // grid that starts at styledText12.
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        // Line height is 1.1 × font size for the two largest entries: 48 × 1.1 = 52.8.
        // getSp(double) is needed because the result is not a whole number, and getSp(int) takes an int.
        long j = TextUnitKt.getSp(52.8d);
        // getSp returns the sp value packed into a long, which is why every size is held in a long
        // local. The first group's font sizes run 48, 40, 32, 28, 24, 22, 20, 18, 16, 14 and 12,
        // each one step smaller than the last.
        long j2 = TextUnitKt.getSp(48);
        // Zero letter spacing is used by every entry built on the primary family. Only the seven
        // label-family entries at the end pass 1sp here.
        long j3 = TextUnitKt.getSp(0);
        // Entries without underline pass TextDecoration none explicitly. Only the third and fourth
        // entry of each grid row pass underline.
        TextDecoration textDecoration = TextDecoration.Companion.getNone();
        // Across the file only the font size (second argument), weight (third), family (sixth),
        // letter spacing (eighth), decoration and line height change from call to call. Every
        // other null and 0L, and the trailing 16641881 and null, are the same in every textStyle
        // call here, so a new entry should copy them unchanged and only swap the six varying
        // values.
        StyledText styledText = new StyledText(TextStyles.textStyle(0L, j2, fontWeight, null, null, fontFamily, null, j3, null, null, null, 0L, textDecoration, null, null, null, null, j, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily2 = FontFamilies.primary();
        FontWeight fontWeight2 = FontWeight.Companion.getNormal();
        // 40 × 1.1 = 44, a whole number, so getSp(int) is enough. This is the second and last
        // entry at the 1.1 ratio.
        long j4 = TextUnitKt.getSp(44);
        long j5 = TextUnitKt.getSp(40);
        long j6 = TextUnitKt.getSp(0);
        TextDecoration textDecoration2 = TextDecoration.Companion.getNone();
        StyledText styledText2 = new StyledText(TextStyles.textStyle(0L, j5, fontWeight2, null, null, fontFamily2, null, j6, null, null, null, 0L, textDecoration2, null, null, null, null, j4, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily3 = FontFamilies.primary();
        FontWeight fontWeight3 = FontWeight.Companion.getNormal();
        // From 32sp down, the line height is 1.25 × font size: 32 × 1.25 = 40.
        long j7 = TextUnitKt.getSp(40);
        long j8 = TextUnitKt.getSp(32);
        long j9 = TextUnitKt.getSp(0);
        TextDecoration textDecoration3 = TextDecoration.Companion.getNone();
        StyledText styledText3 = new StyledText(TextStyles.textStyle(0L, j8, fontWeight3, null, null, fontFamily3, null, j9, null, null, null, 0L, textDecoration3, null, null, null, null, j7, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily4 = FontFamilies.primary();
        FontWeight fontWeight4 = FontWeight.Companion.getNormal();
        // 28 × 1.25 = 35.
        long j10 = TextUnitKt.getSp(35);
        long j11 = TextUnitKt.getSp(28);
        long j12 = TextUnitKt.getSp(0);
        TextDecoration textDecoration4 = TextDecoration.Companion.getNone();
        StyledText styledText4 = new StyledText(TextStyles.textStyle(0L, j11, fontWeight4, null, null, fontFamily4, null, j12, null, null, null, 0L, textDecoration4, null, null, null, null, j10, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily5 = FontFamilies.primary();
        FontWeight fontWeight5 = FontWeight.Companion.getNormal();
        // 24 × 1.25 = 30.
        long j13 = TextUnitKt.getSp(30);
        long j14 = TextUnitKt.getSp(24);
        long j15 = TextUnitKt.getSp(0);
        TextDecoration textDecoration5 = TextDecoration.Companion.getNone();
        StyledText styledText5 = new StyledText(TextStyles.textStyle(0L, j14, fontWeight5, null, null, fontFamily5, null, j15, null, null, null, 0L, textDecoration5, null, null, null, null, j13, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily6 = FontFamilies.primary();
        FontWeight fontWeight6 = FontWeight.Companion.getNormal();
        // 22 × 1.25 = 27.5, so this line height goes through getSp(double). The whole-number
        // results (25, 20, 15, 10) use getSp(int).
        long j16 = TextUnitKt.getSp(27.5d);
        long j17 = TextUnitKt.getSp(22);
        long j18 = TextUnitKt.getSp(0);
        TextDecoration textDecoration6 = TextDecoration.Companion.getNone();
        StyledText styledText6 = new StyledText(TextStyles.textStyle(0L, j17, fontWeight6, null, null, fontFamily6, null, j18, null, null, null, 0L, textDecoration6, null, null, null, null, j16, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily7 = FontFamilies.primary();
        FontWeight fontWeight7 = FontWeight.Companion.getNormal();
        // 20 × 1.25 = 25, a whole number, so the int overload is used again.
        long j19 = TextUnitKt.getSp(25);
        long j20 = TextUnitKt.getSp(20);
        long j21 = TextUnitKt.getSp(0);
        TextDecoration textDecoration7 = TextDecoration.Companion.getNone();
        StyledText styledText7 = new StyledText(TextStyles.textStyle(0L, j20, fontWeight7, null, null, fontFamily7, null, j21, null, null, null, 0L, textDecoration7, null, null, null, null, j19, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily8 = FontFamilies.primary();
        FontWeight fontWeight8 = FontWeight.Companion.getNormal();
        // 18 × 1.25 = 22.5, which needs getSp(double). The same 22.5 recurs in all four entries of
        // the 18sp grid row below.
        long j22 = TextUnitKt.getSp(22.5d);
        long j23 = TextUnitKt.getSp(18);
        long j24 = TextUnitKt.getSp(0);
        TextDecoration textDecoration8 = TextDecoration.Companion.getNone();
        StyledText styledText8 = new StyledText(TextStyles.textStyle(0L, j23, fontWeight8, null, null, fontFamily8, null, j24, null, null, null, 0L, textDecoration8, null, null, null, null, j22, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily9 = FontFamilies.primary();
        FontWeight fontWeight9 = FontWeight.Companion.getNormal();
        long j25 = TextUnitKt.getSp(20);
        long j26 = TextUnitKt.getSp(16);
        long j27 = TextUnitKt.getSp(0);
        TextDecoration textDecoration9 = TextDecoration.Companion.getNone();
        StyledText styledText9 = new StyledText(TextStyles.textStyle(0L, j26, fontWeight9, null, null, fontFamily9, null, j27, null, null, null, 0L, textDecoration9, null, null, null, null, j25, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily10 = FontFamilies.primary();
        FontWeight fontWeight10 = FontWeight.Companion.getNormal();
        // 14 × 1.25 = 17.5, the same line height used by every 14sp entry later in the file.
        long j28 = TextUnitKt.getSp(17.5d);
        long j29 = TextUnitKt.getSp(14);
        long j30 = TextUnitKt.getSp(0);
        TextDecoration textDecoration10 = TextDecoration.Companion.getNone();
        StyledText styledText10 = new StyledText(TextStyles.textStyle(0L, j29, fontWeight10, null, null, fontFamily10, null, j30, null, null, null, 0L, textDecoration10, null, null, null, null, j28, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily11 = FontFamilies.primary();
        FontWeight fontWeight11 = FontWeight.Companion.getNormal();
        // 12 × 1.25 = 15. This 12sp entry ends the first group; there is no 10sp or 8sp entry at
        // normal weight without decoration until the grid and the pairs that follow.
        long j31 = TextUnitKt.getSp(15);
        long j32 = TextUnitKt.getSp(12);
        long j33 = TextUnitKt.getSp(0);
        TextDecoration textDecoration11 = TextDecoration.Companion.getNone();
        StyledText styledText11 = new StyledText(TextStyles.textStyle(0L, j32, fontWeight11, null, null, fontFamily11, null, j33, null, null, null, 0L, textDecoration11, null, null, null, null, j31, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Start of the grid: rows at 18, 16, 14, 12 and 10sp, each with four entries in this
        // order: bold plain, normal plain, bold underlined, normal underlined. Every row keeps the
        // 1.25 line height, so this 18sp row uses 22.5 throughout.
        FontListFontFamily fontFamily12 = FontFamilies.primary();
        // Bold, with no decoration: the first entry of each grid row.
        FontWeight fontWeight12 = FontWeight.Companion.getBold();
        long j34 = TextUnitKt.getSp(22.5d);
        long j35 = TextUnitKt.getSp(18);
        long j36 = TextUnitKt.getSp(0);
        TextDecoration textDecoration12 = TextDecoration.Companion.getNone();
        StyledText styledText12 = new StyledText(TextStyles.textStyle(0L, j35, fontWeight12, null, null, fontFamily12, null, j36, null, null, null, 0L, textDecoration12, null, null, null, null, j34, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // This normal-weight plain 18sp entry has the same size, line height, weight, family,
        // spacing and decoration as styledText8. TypeScale still receives the two as separate
        // arguments, so editing one leaves the other unchanged.
        FontListFontFamily fontFamily13 = FontFamilies.primary();
        FontWeight fontWeight13 = FontWeight.Companion.getNormal();
        long j37 = TextUnitKt.getSp(22.5d);
        long j38 = TextUnitKt.getSp(18);
        long j39 = TextUnitKt.getSp(0);
        TextDecoration textDecoration13 = TextDecoration.Companion.getNone();
        StyledText styledText13 = new StyledText(TextStyles.textStyle(0L, j38, fontWeight13, null, null, fontFamily13, null, j39, null, null, null, 0L, textDecoration13, null, null, null, null, j37, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        FontListFontFamily fontFamily14 = FontFamilies.primary();
        FontWeight fontWeight14 = FontWeight.Companion.getBold();
        long j40 = TextUnitKt.getSp(22.5d);
        long j41 = TextUnitKt.getSp(18);
        long j42 = TextUnitKt.getSp(0);
        // The only difference from the strong plain entry above is getUnderline() in place of
        // getNone().
        TextDecoration textDecoration14 = TextDecoration.Companion.getUnderline();
        StyledText styledText14 = new StyledText(TextStyles.textStyle(0L, j41, fontWeight14, null, null, fontFamily14, null, j42, null, null, null, 0L, textDecoration14, null, null, null, null, j40, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal weight with underline closes the 18sp row. The four entries differ only in weight
        // and decoration.
        FontListFontFamily fontFamily15 = FontFamilies.primary();
        FontWeight fontWeight15 = FontWeight.Companion.getNormal();
        long j43 = TextUnitKt.getSp(22.5d);
        long j44 = TextUnitKt.getSp(18);
        long j45 = TextUnitKt.getSp(0);
        TextDecoration textDecoration15 = TextDecoration.Companion.getUnderline();
        StyledText styledText15 = new StyledText(TextStyles.textStyle(0L, j44, fontWeight15, null, null, fontFamily15, null, j45, null, null, null, 0L, textDecoration15, null, null, null, null, j43, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // The 16sp row begins. 16 × 1.25 = 20, a whole number, so every entry in this row uses
        // getSp(int) for its line height.
        FontListFontFamily fontFamily16 = FontFamilies.primary();
        FontWeight fontWeight16 = FontWeight.Companion.getBold();
        long j46 = TextUnitKt.getSp(20);
        long j47 = TextUnitKt.getSp(16);
        long j48 = TextUnitKt.getSp(0);
        TextDecoration textDecoration16 = TextDecoration.Companion.getNone();
        StyledText styledText16 = new StyledText(TextStyles.textStyle(0L, j47, fontWeight16, null, null, fontFamily16, null, j48, null, null, null, 0L, textDecoration16, null, null, null, null, j46, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Same values as styledText9 from the first group: 16sp, 20 line height, normal weight, no
        // decoration.
        FontListFontFamily fontFamily17 = FontFamilies.primary();
        FontWeight fontWeight17 = FontWeight.Companion.getNormal();
        long j49 = TextUnitKt.getSp(20);
        long j50 = TextUnitKt.getSp(16);
        long j51 = TextUnitKt.getSp(0);
        TextDecoration textDecoration17 = TextDecoration.Companion.getNone();
        StyledText styledText17 = new StyledText(TextStyles.textStyle(0L, j50, fontWeight17, null, null, fontFamily17, null, j51, null, null, null, 0L, textDecoration17, null, null, null, null, j49, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Bold and underlined. The only change from styledText16 is the decoration.
        FontListFontFamily fontFamily18 = FontFamilies.primary();
        FontWeight fontWeight18 = FontWeight.Companion.getBold();
        long j52 = TextUnitKt.getSp(20);
        long j53 = TextUnitKt.getSp(16);
        long j54 = TextUnitKt.getSp(0);
        TextDecoration textDecoration18 = TextDecoration.Companion.getUnderline();
        StyledText styledText18 = new StyledText(TextStyles.textStyle(0L, j53, fontWeight18, null, null, fontFamily18, null, j54, null, null, null, 0L, textDecoration18, null, null, null, null, j52, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal and underlined closes the 16sp row, mirroring styledText15 one size down.
        FontListFontFamily fontFamily19 = FontFamilies.primary();
        FontWeight fontWeight19 = FontWeight.Companion.getNormal();
        long j55 = TextUnitKt.getSp(20);
        long j56 = TextUnitKt.getSp(16);
        long j57 = TextUnitKt.getSp(0);
        TextDecoration textDecoration19 = TextDecoration.Companion.getUnderline();
        StyledText styledText19 = new StyledText(TextStyles.textStyle(0L, j56, fontWeight19, null, null, fontFamily19, null, j57, null, null, null, 0L, textDecoration19, null, null, null, null, j55, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // 14sp row of the grid, same four-entry order. Line height is 14 × 1.25 = 17.5, hence
        // getSp(double).
        FontListFontFamily fontFamily20 = FontFamilies.primary();
        FontWeight fontWeight20 = FontWeight.Companion.getBold();
        long j58 = TextUnitKt.getSp(17.5d);
        long j59 = TextUnitKt.getSp(14);
        long j60 = TextUnitKt.getSp(0);
        TextDecoration textDecoration20 = TextDecoration.Companion.getNone();
        StyledText styledText20 = new StyledText(TextStyles.textStyle(0L, j59, fontWeight20, null, null, fontFamily20, null, j60, null, null, null, 0L, textDecoration20, null, null, null, null, j58, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Same values as styledText10: 14sp, 17.5 line height, normal weight, no decoration.
        FontListFontFamily fontFamily21 = FontFamilies.primary();
        FontWeight fontWeight21 = FontWeight.Companion.getNormal();
        long j61 = TextUnitKt.getSp(17.5d);
        long j62 = TextUnitKt.getSp(14);
        long j63 = TextUnitKt.getSp(0);
        TextDecoration textDecoration21 = TextDecoration.Companion.getNone();
        StyledText styledText21 = new StyledText(TextStyles.textStyle(0L, j62, fontWeight21, null, null, fontFamily21, null, j63, null, null, null, 0L, textDecoration21, null, null, null, null, j61, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Bold underlined 14sp, differing from styledText20 only in decoration.
        FontListFontFamily fontFamily22 = FontFamilies.primary();
        FontWeight fontWeight22 = FontWeight.Companion.getBold();
        long j64 = TextUnitKt.getSp(17.5d);
        long j65 = TextUnitKt.getSp(14);
        long j66 = TextUnitKt.getSp(0);
        TextDecoration textDecoration22 = TextDecoration.Companion.getUnderline();
        StyledText styledText22 = new StyledText(TextStyles.textStyle(0L, j65, fontWeight22, null, null, fontFamily22, null, j66, null, null, null, 0L, textDecoration22, null, null, null, null, j64, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal underlined 14sp, the last entry of this row.
        FontListFontFamily fontFamily23 = FontFamilies.primary();
        FontWeight fontWeight23 = FontWeight.Companion.getNormal();
        long j67 = TextUnitKt.getSp(17.5d);
        long j68 = TextUnitKt.getSp(14);
        long j69 = TextUnitKt.getSp(0);
        TextDecoration textDecoration23 = TextDecoration.Companion.getUnderline();
        StyledText styledText23 = new StyledText(TextStyles.textStyle(0L, j68, fontWeight23, null, null, fontFamily23, null, j69, null, null, null, 0L, textDecoration23, null, null, null, null, j67, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // The 12sp row. 12 × 1.25 = 15, a whole number, so unlike the 14sp and 10sp rows this row
        // needs no getSp(double) call.
        FontListFontFamily fontFamily24 = FontFamilies.primary();
        FontWeight fontWeight24 = FontWeight.Companion.getBold();
        long j70 = TextUnitKt.getSp(15);
        long j71 = TextUnitKt.getSp(12);
        long j72 = TextUnitKt.getSp(0);
        TextDecoration textDecoration24 = TextDecoration.Companion.getNone();
        StyledText styledText24 = new StyledText(TextStyles.textStyle(0L, j71, fontWeight24, null, null, fontFamily24, null, j72, null, null, null, 0L, textDecoration24, null, null, null, null, j70, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Same values as styledText11: 12sp, 15 line height, normal weight, no decoration.
        FontListFontFamily fontFamily25 = FontFamilies.primary();
        FontWeight fontWeight25 = FontWeight.Companion.getNormal();
        long j73 = TextUnitKt.getSp(15);
        long j74 = TextUnitKt.getSp(12);
        long j75 = TextUnitKt.getSp(0);
        TextDecoration textDecoration25 = TextDecoration.Companion.getNone();
        StyledText styledText25 = new StyledText(TextStyles.textStyle(0L, j74, fontWeight25, null, null, fontFamily25, null, j75, null, null, null, 0L, textDecoration25, null, null, null, null, j73, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Bold underlined 12sp.
        FontListFontFamily fontFamily26 = FontFamilies.primary();
        FontWeight fontWeight26 = FontWeight.Companion.getBold();
        long j76 = TextUnitKt.getSp(15);
        long j77 = TextUnitKt.getSp(12);
        long j78 = TextUnitKt.getSp(0);
        TextDecoration textDecoration26 = TextDecoration.Companion.getUnderline();
        StyledText styledText26 = new StyledText(TextStyles.textStyle(0L, j77, fontWeight26, null, null, fontFamily26, null, j78, null, null, null, 0L, textDecoration26, null, null, null, null, j76, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal underlined 12sp, the last entry of this row.
        FontListFontFamily fontFamily27 = FontFamilies.primary();
        FontWeight fontWeight27 = FontWeight.Companion.getNormal();
        long j79 = TextUnitKt.getSp(15);
        long j80 = TextUnitKt.getSp(12);
        long j81 = TextUnitKt.getSp(0);
        TextDecoration textDecoration27 = TextDecoration.Companion.getUnderline();
        StyledText styledText27 = new StyledText(TextStyles.textStyle(0L, j80, fontWeight27, null, null, fontFamily27, null, j81, null, null, null, 0L, textDecoration27, null, null, null, null, j79, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // 10sp row of the grid, same four-entry order. Line height is 10 × 1.25 = 12.5, hence
        // getSp(double).
        FontListFontFamily fontFamily28 = FontFamilies.primary();
        FontWeight fontWeight28 = FontWeight.Companion.getBold();
        long j82 = TextUnitKt.getSp(12.5d);
        long j83 = TextUnitKt.getSp(10);
        long j84 = TextUnitKt.getSp(0);
        TextDecoration textDecoration28 = TextDecoration.Companion.getNone();
        StyledText styledText28 = new StyledText(TextStyles.textStyle(0L, j83, fontWeight28, null, null, fontFamily28, null, j84, null, null, null, 0L, textDecoration28, null, null, null, null, j82, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal plain 10sp. No 10sp entry exists in the first group, so this is the first
        // normal-weight 10sp style.
        FontListFontFamily fontFamily29 = FontFamilies.primary();
        FontWeight fontWeight29 = FontWeight.Companion.getNormal();
        long j85 = TextUnitKt.getSp(12.5d);
        long j86 = TextUnitKt.getSp(10);
        long j87 = TextUnitKt.getSp(0);
        TextDecoration textDecoration29 = TextDecoration.Companion.getNone();
        StyledText styledText29 = new StyledText(TextStyles.textStyle(0L, j86, fontWeight29, null, null, fontFamily29, null, j87, null, null, null, 0L, textDecoration29, null, null, null, null, j85, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Bold underlined 10sp.
        FontListFontFamily fontFamily30 = FontFamilies.primary();
        FontWeight fontWeight30 = FontWeight.Companion.getBold();
        long j88 = TextUnitKt.getSp(12.5d);
        long j89 = TextUnitKt.getSp(10);
        long j90 = TextUnitKt.getSp(0);
        TextDecoration textDecoration30 = TextDecoration.Companion.getUnderline();
        StyledText styledText30 = new StyledText(TextStyles.textStyle(0L, j89, fontWeight30, null, null, fontFamily30, null, j90, null, null, null, 0L, textDecoration30, null, null, null, null, j88, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal underlined 10sp. It is the last grid entry and the last underlined entry in the
        // scale.
        FontListFontFamily fontFamily31 = FontFamilies.primary();
        FontWeight fontWeight31 = FontWeight.Companion.getNormal();
        long j91 = TextUnitKt.getSp(12.5d);
        long j92 = TextUnitKt.getSp(10);
        long j93 = TextUnitKt.getSp(0);
        TextDecoration textDecoration31 = TextDecoration.Companion.getUnderline();
        StyledText styledText31 = new StyledText(TextStyles.textStyle(0L, j92, fontWeight31, null, null, fontFamily31, null, j93, null, null, null, 0L, textDecoration31, null, null, null, null, j91, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // After the grid come four bold and normal pairs at 16, 14, 12 and 10sp, all undecorated
        // and at the 1.25 ratio. Each pair repeats the first two entries of the matching grid row
        // value for value: styledText32 and 33 equal styledText16 and 17, 34 and 35 equal 20 and
        // 21, 36 and 37 equal 24 and 25, and 38 and 39 equal 28 and 29. They fill separate
        // TypeScale slots, so changing a grid entry does not change its twin.
        FontListFontFamily fontFamily32 = FontFamilies.primary();
        FontWeight fontWeight32 = FontWeight.Companion.getBold();
        long j94 = TextUnitKt.getSp(20);
        long j95 = TextUnitKt.getSp(16);
        long j96 = TextUnitKt.getSp(0);
        TextDecoration textDecoration32 = TextDecoration.Companion.getNone();
        StyledText styledText32 = new StyledText(TextStyles.textStyle(0L, j95, fontWeight32, null, null, fontFamily32, null, j96, null, null, null, 0L, textDecoration32, null, null, null, null, j94, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal-weight half of the 16sp pair, line height 20.
        FontListFontFamily fontFamily33 = FontFamilies.primary();
        FontWeight fontWeight33 = FontWeight.Companion.getNormal();
        long j97 = TextUnitKt.getSp(20);
        long j98 = TextUnitKt.getSp(16);
        long j99 = TextUnitKt.getSp(0);
        TextDecoration textDecoration33 = TextDecoration.Companion.getNone();
        StyledText styledText33 = new StyledText(TextStyles.textStyle(0L, j98, fontWeight33, null, null, fontFamily33, null, j99, null, null, null, 0L, textDecoration33, null, null, null, null, j97, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // 14sp pair, with a 17.5 line height through the double overload.
        FontListFontFamily fontFamily34 = FontFamilies.primary();
        FontWeight fontWeight34 = FontWeight.Companion.getBold();
        long j100 = TextUnitKt.getSp(17.5d);
        long j101 = TextUnitKt.getSp(14);
        long j102 = TextUnitKt.getSp(0);
        TextDecoration textDecoration34 = TextDecoration.Companion.getNone();
        StyledText styledText34 = new StyledText(TextStyles.textStyle(0L, j101, fontWeight34, null, null, fontFamily34, null, j102, null, null, null, 0L, textDecoration34, null, null, null, null, j100, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal-weight half of the 14sp pair.
        FontListFontFamily fontFamily35 = FontFamilies.primary();
        FontWeight fontWeight35 = FontWeight.Companion.getNormal();
        long j103 = TextUnitKt.getSp(17.5d);
        long j104 = TextUnitKt.getSp(14);
        long j105 = TextUnitKt.getSp(0);
        TextDecoration textDecoration35 = TextDecoration.Companion.getNone();
        StyledText styledText35 = new StyledText(TextStyles.textStyle(0L, j104, fontWeight35, null, null, fontFamily35, null, j105, null, null, null, 0L, textDecoration35, null, null, null, null, j103, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // 12sp pair, with a 15 line height through the int overload.
        FontListFontFamily fontFamily36 = FontFamilies.primary();
        FontWeight fontWeight36 = FontWeight.Companion.getBold();
        long j106 = TextUnitKt.getSp(15);
        long j107 = TextUnitKt.getSp(12);
        long j108 = TextUnitKt.getSp(0);
        TextDecoration textDecoration36 = TextDecoration.Companion.getNone();
        StyledText styledText36 = new StyledText(TextStyles.textStyle(0L, j107, fontWeight36, null, null, fontFamily36, null, j108, null, null, null, 0L, textDecoration36, null, null, null, null, j106, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal-weight half of the 12sp pair.
        FontListFontFamily fontFamily37 = FontFamilies.primary();
        FontWeight fontWeight37 = FontWeight.Companion.getNormal();
        long j109 = TextUnitKt.getSp(15);
        long j110 = TextUnitKt.getSp(12);
        long j111 = TextUnitKt.getSp(0);
        TextDecoration textDecoration37 = TextDecoration.Companion.getNone();
        StyledText styledText37 = new StyledText(TextStyles.textStyle(0L, j110, fontWeight37, null, null, fontFamily37, null, j111, null, null, null, 0L, textDecoration37, null, null, null, null, j109, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // 10sp pair, with a 12.5 line height. These are the last two entries built on the primary
        // family.
        FontListFontFamily fontFamily38 = FontFamilies.primary();
        FontWeight fontWeight38 = FontWeight.Companion.getBold();
        long j112 = TextUnitKt.getSp(12.5d);
        long j113 = TextUnitKt.getSp(10);
        long j114 = TextUnitKt.getSp(0);
        TextDecoration textDecoration38 = TextDecoration.Companion.getNone();
        StyledText styledText38 = new StyledText(TextStyles.textStyle(0L, j113, fontWeight38, null, null, fontFamily38, null, j114, null, null, null, 0L, textDecoration38, null, null, null, null, j112, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // Normal-weight half of the 10sp pair and the last entry with TextTransform.NONE.
        FontListFontFamily fontFamily39 = FontFamilies.primary();
        FontWeight fontWeight39 = FontWeight.Companion.getNormal();
        long j115 = TextUnitKt.getSp(12.5d);
        long j116 = TextUnitKt.getSp(10);
        long j117 = TextUnitKt.getSp(0);
        TextDecoration textDecoration39 = TextDecoration.Companion.getNone();
        StyledText styledText39 = new StyledText(TextStyles.textStyle(0L, j116, fontWeight39, null, null, fontFamily39, null, j117, null, null, null, 0L, textDecoration39, null, null, null, null, j115, null, null, null, null, null, null, 16641881, null), TextTransform.NONE);
        // The final seven entries switch to FontFamilies.label(), are all bold, use 1sp letter
        // spacing instead of 0, and pair their style with TextTransform.UPPERCASE instead of NONE.
        // Their sizes run 12, 10, 16, 14, 12, 10, 8, so they are not in size order, and the 12 and
        // 10 values each appear twice. Only position within TypeScale tells the duplicates apart.
        FontListFontFamily fontFamily40 = FontFamilies.label();
        FontWeight fontWeight40 = FontWeight.Companion.getBold();
        long j118 = TextUnitKt.getSp(15);
        long j119 = TextUnitKt.getSp(12);
        // 1sp letter spacing, built through getSp(int) like the zero spacing of the primary
        // entries and passed in the same eighth argument slot.
        long j120 = TextUnitKt.getSp(1);
        TextDecoration textDecoration40 = TextDecoration.Companion.getNone();
        // The uppercase transform is carried by StyledText next to the TextStyle, not inside the
        // TextStyle, so code that reads only the TextStyle would not see it.
        StyledText styledText40 = new StyledText(TextStyles.textStyle(0L, j119, fontWeight40, null, null, fontFamily40, null, j120, null, null, null, 0L, textDecoration40, null, null, null, null, j118, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE);
        // 10sp label with a 12.5 line height. It has the same values as styledText45 further down.
        FontListFontFamily fontFamily41 = FontFamilies.label();
        FontWeight fontWeight41 = FontWeight.Companion.getBold();
        long j121 = TextUnitKt.getSp(12.5d);
        long j122 = TextUnitKt.getSp(10);
        long j123 = TextUnitKt.getSp(1);
        TextDecoration textDecoration41 = TextDecoration.Companion.getNone();
        StyledText styledText41 = new StyledText(TextStyles.textStyle(0L, j122, fontWeight41, null, null, fontFamily41, null, j123, null, null, null, 0L, textDecoration41, null, null, null, null, j121, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE);
        // 16sp label with a 20 line height. It comes right after the 10sp label, which breaks the
        // descending size order used elsewhere.
        FontListFontFamily fontFamily42 = FontFamilies.label();
        FontWeight fontWeight42 = FontWeight.Companion.getBold();
        long j124 = TextUnitKt.getSp(20);
        long j125 = TextUnitKt.getSp(16);
        long j126 = TextUnitKt.getSp(1);
        TextDecoration textDecoration42 = TextDecoration.Companion.getNone();
        StyledText styledText42 = new StyledText(TextStyles.textStyle(0L, j125, fontWeight42, null, null, fontFamily42, null, j126, null, null, null, 0L, textDecoration42, null, null, null, null, j124, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE);
        // 14sp label with a 17.5 line height.
        FontListFontFamily fontFamily43 = FontFamilies.label();
        FontWeight fontWeight43 = FontWeight.Companion.getBold();
        long j127 = TextUnitKt.getSp(17.5d);
        long j128 = TextUnitKt.getSp(14);
        long j129 = TextUnitKt.getSp(1);
        TextDecoration textDecoration43 = TextDecoration.Companion.getNone();
        StyledText styledText43 = new StyledText(TextStyles.textStyle(0L, j128, fontWeight43, null, null, fontFamily43, null, j129, null, null, null, 0L, textDecoration43, null, null, null, null, j127, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE);
        // Same values as styledText40: label family, bold, 12sp, 15 line height, 1sp spacing,
        // UPPERCASE.
        FontListFontFamily fontFamily44 = FontFamilies.label();
        FontWeight fontWeight44 = FontWeight.Companion.getBold();
        long j130 = TextUnitKt.getSp(15);
        long j131 = TextUnitKt.getSp(12);
        long j132 = TextUnitKt.getSp(1);
        TextDecoration textDecoration44 = TextDecoration.Companion.getNone();
        StyledText styledText44 = new StyledText(TextStyles.textStyle(0L, j131, fontWeight44, null, null, fontFamily44, null, j132, null, null, null, 0L, textDecoration44, null, null, null, null, j130, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE);
        // Repeats styledText41: 10sp, 12.5 line height, on the label family.
        FontListFontFamily fontFamily45 = FontFamilies.label();
        FontWeight fontWeight45 = FontWeight.Companion.getBold();
        long j133 = TextUnitKt.getSp(12.5d);
        long j134 = TextUnitKt.getSp(10);
        long j135 = TextUnitKt.getSp(1);
        TextDecoration textDecoration45 = TextDecoration.Companion.getNone();
        StyledText styledText45 = new StyledText(TextStyles.textStyle(0L, j134, fontWeight45, null, null, fontFamily45, null, j135, null, null, null, 0L, textDecoration45, null, null, null, null, j133, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE);
        // The last entry's locals are built here, but its StyledText is created inline inside the
        // TypeScale constructor call instead of being stored in a local.
        FontListFontFamily fontFamily46 = FontFamilies.label();
        FontWeight fontWeight46 = FontWeight.Companion.getBold();
        long j136 = TextUnitKt.getSp(10);
        // 8sp is the smallest font size in the scale. 8 × 1.25 = 10 is a whole number, so getSp(int) is
        // enough for the line height.
        long j137 = TextUnitKt.getSp(8);
        // 1sp letter spacing, matching the other label entries even at the smallest size.
        long j138 = TextUnitKt.getSp(1);
        // No decoration, like every label-family entry.
        TextDecoration textDecoration46 = TextDecoration.Companion.getNone();
        // TypeScale receives all 46 entries by position in the order they were built: styledText
        // through styledText45, then the 8sp label entry created in place. Adding, removing or
        // reordering an argument moves every later entry into a different slot. Because several
        // entries have identical values, a misplaced argument gives no compile-time sign and shows
        // up only as a wrong style on screen.
        scale = new TypeScale(styledText, styledText2, styledText3, styledText4, styledText5, styledText6, styledText7, styledText8, styledText9, styledText10, styledText11, styledText12, styledText13, styledText14, styledText15, styledText16, styledText17, styledText18, styledText19, styledText20, styledText21, styledText22, styledText23, styledText24, styledText25, styledText26, styledText27, styledText28, styledText29, styledText30, styledText31, styledText32, styledText33, styledText34, styledText35, styledText36, styledText37, styledText38, styledText39, styledText40, styledText41, styledText42, styledText43, styledText44, styledText45, new StyledText(TextStyles.textStyle(0L, j137, fontWeight46, null, null, fontFamily46, null, j138, null, null, null, 0L, textDecoration46, null, null, null, null, j136, null, null, null, null, null, null, 16641881, null), TextTransform.UPPERCASE));
    }
}
