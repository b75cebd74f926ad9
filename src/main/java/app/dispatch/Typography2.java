/*
 * Builds a fixed set of text styles once, when the class is first initialized, and publishes them
 * through its single static field. The static block makes every style with the same steps. It
 * fetches a font family and a weight, turns the size, line height and letter spacing into sp
 * values, and passes them with a decoration into TextStyles.textStyle. It then wraps the resulting
 * TextStyle together with a TextTransform in a StyledText. All 46 StyledText objects are handed in
 * order to the TypeScale constructor. Nothing else holds state, and no call order is needed: the
 * first read of Typography2.styles runs the whole build.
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

/**
 * The class has no abstract members, so being abstract only stops it from being instantiated. It
 * exists to own the static field and its initializer.
 */
public abstract class Typography2 {
    /**
     * This field is assigned exactly once, at the end of the static block. Because it is static
     * final, Java guarantees that every reader sees the fully built TypeScale once class
     * initialization completes. If any step of the block throws, class initialization fails. Later
     * reads of this field then raise errors instead of returning a partly built scale.
     */
    public static final TypeScale styles;

    // Each style sets font size, weight, family, letter spacing, decoration and line height; the mask leaves the rest at their defaults.
    static {
        // Styles 1 through 11 are a descending run of normal-weight sizes in the primary family:
        // 48, 40, 32, 28, 24, 22, 20, 18, 16, 14 and 12 sp.
        FontListFontFamily family1 = FontFamilies.primary();
        // Weight, family and decoration are objects, but size, tracking and line height are all
        // packed sp values held in plain longs.
        FontWeight weight1 = FontWeight.Companion.getNormal();
        // The line height here is 1.1 times the size: 48 × 1.1 = 52.8. The value is fractional, so
        // it goes through getSp(double). Passing it to getSp(int) would need a cast that drops
        // the .8.
        long lineHeight1 = TextUnitKt.getSp(52.8);
        // Size, tracking and line height are all plain long values, so the compiler cannot tell
        // them apart. Swapping two of them in the textStyle call below still compiles and quietly
        // produces the wrong style.
        long size1 = TextUnitKt.getSp(48);
        // Zero tracking adds no extra space between letters. Only the label styles near the end of
        // the block set it to 1 sp.
        long tracking1 = TextUnitKt.getSp(0);
        // Passing None rather than null pins the decoration. When this style is merged on top of
        // one that underlines, the underline is still removed.
        TextDecoration decoration1 = TextDecoration.Companion.getNone();
        // The arguments are positional: size is second, weight third, family sixth, tracking
        // eighth, decoration thirteenth and line height eighteenth. Every other slot gets null or
        // 0L, and the same trailing integer constant appears unchanged in every call in this
        // block.
        TextStyle style1 = TextStyles.textStyle(0L, size1, weight1, null, null, family1, null, tracking1, null, null, null, 0L, decoration1,
                null, null, null, null, lineHeight1, null, null, null, null, null, null, 16641881, null);
        // This one NONE transform is reused for styles 1 through 39, so all of them show text
        // exactly as written. Only the label styles switch to a different transform.
        TextTransform noTransform = TextTransform.NONE;
        // StyledText pairs the TextStyle with its transform. This pair, not the bare TextStyle, is
        // what TypeScale receives.
        StyledText styled1 = new StyledText(style1, noTransform);
        // Each style fetches its family through its own call instead of sharing one local across
        // the block.
        FontListFontFamily family2 = FontFamilies.primary();
        FontWeight weight2 = FontWeight.Companion.getNormal();
        // 40 sp × 1.1 = 44 sp, the same ratio as the 48 sp style. Every smaller size from here on
        // uses 1.25 instead.
        long lineHeight2 = TextUnitKt.getSp(44);
        long size2 = TextUnitKt.getSp(40);
        long tracking2 = TextUnitKt.getSp(0);
        TextDecoration decoration2 = TextDecoration.Companion.getNone();
        TextStyle style2 = TextStyles.textStyle(0L, size2, weight2, null, null, family2, null, tracking2, null, null, null, 0L,
                decoration2, null, null, null, null, lineHeight2, null, null, null, null, null, null, 16641881, null);
        StyledText styled2 = new StyledText(style2, noTransform);
        // Style 3 starts the 1.25 ratio.
        FontListFontFamily family3 = FontFamilies.primary();
        FontWeight weight3 = FontWeight.Companion.getNormal();
        // 32 × 1.25 = 40 sp of line height.
        long lineHeight3 = TextUnitKt.getSp(40);
        long size3 = TextUnitKt.getSp(32);
        long tracking3 = TextUnitKt.getSp(0);
        TextDecoration decoration3 = TextDecoration.Companion.getNone();
        TextStyle style3 = TextStyles.textStyle(0L, size3, weight3, null, null, family3, null, tracking3, null, null, null, 0L,
                decoration3, null, null, null, null, lineHeight3, null, null, null, null, null, null, 16641881, null);
        StyledText styled3 = new StyledText(style3, noTransform);
        FontListFontFamily family4 = FontFamilies.primary();
        FontWeight weight4 = FontWeight.Companion.getNormal();
        // 28 × 1.25 = 35 sp.
        long lineHeight4 = TextUnitKt.getSp(35);
        long size4 = TextUnitKt.getSp(28);
        long tracking4 = TextUnitKt.getSp(0);
        TextDecoration decoration4 = TextDecoration.Companion.getNone();
        TextStyle style4 = TextStyles.textStyle(0L, size4, weight4, null, null, family4, null, tracking4, null, null, null, 0L,
                decoration4, null, null, null, null, lineHeight4, null, null, null, null, null, null, 16641881, null);
        StyledText styled4 = new StyledText(style4, noTransform);
        FontListFontFamily family5 = FontFamilies.primary();
        FontWeight weight5 = FontWeight.Companion.getNormal();
        // 24 × 1.25 = 30 sp.
        long lineHeight5 = TextUnitKt.getSp(30);
        long size5 = TextUnitKt.getSp(24);
        long tracking5 = TextUnitKt.getSp(0);
        TextDecoration decoration5 = TextDecoration.Companion.getNone();
        TextStyle style5 = TextStyles.textStyle(0L, size5, weight5, null, null, family5, null, tracking5, null, null, null, 0L,
                decoration5, null, null, null, null, lineHeight5, null, null, null, null, null, null, 16641881, null);
        StyledText styled5 = new StyledText(style5, noTransform);
        // Style 6, at 22 sp, is the only size in the scale that appears just once, and it has
        // normal weight.
        FontListFontFamily family6 = FontFamilies.primary();
        FontWeight weight6 = FontWeight.Companion.getNormal();
        // 22 × 1.25 = 27.5 is fractional, hence getSp(double). The same holds for 22.5, 17.5 and
        // 12.5 wherever they appear; whole results such as 30, 25 and 20 use getSp(int).
        long lineHeight6 = TextUnitKt.getSp(27.5);
        long size6 = TextUnitKt.getSp(22);
        long tracking6 = TextUnitKt.getSp(0);
        TextDecoration decoration6 = TextDecoration.Companion.getNone();
        TextStyle style6 = TextStyles.textStyle(0L, size6, weight6, null, null, family6, null, tracking6, null, null, null, 0L,
                decoration6, null, null, null, null, lineHeight6, null, null, null, null, null, null, 16641881, null);
        StyledText styled6 = new StyledText(style6, noTransform);
        FontListFontFamily family7 = FontFamilies.primary();
        FontWeight weight7 = FontWeight.Companion.getNormal();
        // 20 × 1.25 = 25 sp. The 20 sp size also appears only in this normal-weight style.
        long lineHeight7 = TextUnitKt.getSp(25);
        long size7 = TextUnitKt.getSp(20);
        long tracking7 = TextUnitKt.getSp(0);
        TextDecoration decoration7 = TextDecoration.Companion.getNone();
        TextStyle style7 = TextStyles.textStyle(0L, size7, weight7, null, null, family7, null, tracking7, null, null, null, 0L,
                decoration7, null, null, null, null, lineHeight7, null, null, null, null, null, null, 16641881, null);
        StyledText styled7 = new StyledText(style7, noTransform);
        // Style 8 is the normal 18 sp base that the 18 sp group below builds on.
        FontListFontFamily family8 = FontFamilies.primary();
        FontWeight weight8 = FontWeight.Companion.getNormal();
        // 18 × 1.25 = 22.5 sp.
        long lineHeight8 = TextUnitKt.getSp(22.5);
        long size8 = TextUnitKt.getSp(18);
        long tracking8 = TextUnitKt.getSp(0);
        TextDecoration decoration8 = TextDecoration.Companion.getNone();
        TextStyle style8 = TextStyles.textStyle(0L, size8, weight8, null, null, family8, null, tracking8, null, null, null, 0L,
                decoration8, null, null, null, null, lineHeight8, null, null, null, null, null, null, 16641881, null);
        StyledText styled8 = new StyledText(style8, noTransform);
        // Style 9 is the normal-weight 16 sp entry in the descending run.
        FontListFontFamily family9 = FontFamilies.primary();
        FontWeight weight9 = FontWeight.Companion.getNormal();
        long lineHeight9 = TextUnitKt.getSp(20);
        long size9 = TextUnitKt.getSp(16);
        long tracking9 = TextUnitKt.getSp(0);
        TextDecoration decoration9 = TextDecoration.Companion.getNone();
        TextStyle style9 = TextStyles.textStyle(0L, size9, weight9, null, null, family9, null, tracking9, null, null, null, 0L,
                decoration9, null, null, null, null, lineHeight9, null, null, null, null, null, null, 16641881, null);
        StyledText styled9 = new StyledText(style9, noTransform);
        // Style 10 is the normal-weight 14 sp entry.
        FontListFontFamily family10 = FontFamilies.primary();
        FontWeight weight10 = FontWeight.Companion.getNormal();
        long lineHeight10 = TextUnitKt.getSp(17.5);
        long size10 = TextUnitKt.getSp(14);
        long tracking10 = TextUnitKt.getSp(0);
        TextDecoration decoration10 = TextDecoration.Companion.getNone();
        TextStyle style10 = TextStyles.textStyle(0L, size10, weight10, null, null, family10, null, tracking10, null, null, null, 0L,
                decoration10, null, null, null, null, lineHeight10, null, null, null, null, null, null, 16641881, null);
        StyledText styled10 = new StyledText(style10, noTransform);
        // Style 11 ends the descending run at 12 sp. The 10 and 8 sp sizes appear only in the
        // groups that follow.
        FontListFontFamily family11 = FontFamilies.primary();
        FontWeight weight11 = FontWeight.Companion.getNormal();
        // 12 × 1.25 = 15 sp.
        long lineHeight11 = TextUnitKt.getSp(15);
        long size11 = TextUnitKt.getSp(12);
        long tracking11 = TextUnitKt.getSp(0);
        TextDecoration decoration11 = TextDecoration.Companion.getNone();
        TextStyle style11 = TextStyles.textStyle(0L, size11, weight11, null, null, family11, null, tracking11, null, null, null, 0L,
                decoration11, null, null, null, null, lineHeight11, null, null, null, null, null, null, 16641881, null);
        StyledText styled11 = new StyledText(style11, noTransform);
        // Styles 12 through 15 are the 18 sp variants, in this order: bold, normal, bold
        // underlined, normal underlined. The same four-step order repeats at 16 sp (16–19), 14 sp
        // (20–23), 12 sp (24–27) and 10 sp (28–31). Keep that order when editing, since TypeScale
        // takes the styles by position.
        FontListFontFamily family12 = FontFamilies.primary();
        // Bold weight is the only difference from style 8, which has the same 18 sp size and 22.5
        // sp line height.
        FontWeight weight12 = FontWeight.Companion.getBold();
        long lineHeight12 = TextUnitKt.getSp(22.5);
        long size12 = TextUnitKt.getSp(18);
        long tracking12 = TextUnitKt.getSp(0);
        TextDecoration decoration12 = TextDecoration.Companion.getNone();
        TextStyle style12 = TextStyles.textStyle(0L, size12, weight12, null, null, family12, null, tracking12, null, null, null, 0L,
                decoration12, null, null, null, null, lineHeight12, null, null, null, null, null, null, 16641881, null);
        StyledText styled12 = new StyledText(style12, noTransform);
        // Style 13 matches style 8 in every argument. They remain separate objects and separate
        // TypeScale slots, so editing one leaves the other unchanged.
        FontListFontFamily family13 = FontFamilies.primary();
        FontWeight weight13 = FontWeight.Companion.getNormal();
        long lineHeight13 = TextUnitKt.getSp(22.5);
        long size13 = TextUnitKt.getSp(18);
        long tracking13 = TextUnitKt.getSp(0);
        TextDecoration decoration13 = TextDecoration.Companion.getNone();
        TextStyle style13 = TextStyles.textStyle(0L, size13, weight13, null, null, family13, null, tracking13, null, null, null, 0L,
                decoration13, null, null, null, null, lineHeight13, null, null, null, null, null, null, 16641881, null);
        StyledText styled13 = new StyledText(style13, noTransform);
        // Weight and decoration are independent arguments, so every combination of bold and
        // underline needs its own style.
        FontListFontFamily family14 = FontFamilies.primary();
        FontWeight weight14 = FontWeight.Companion.getBold();
        long lineHeight14 = TextUnitKt.getSp(22.5);
        long size14 = TextUnitKt.getSp(18);
        long tracking14 = TextUnitKt.getSp(0);
        // Style 14 is the first style with an underline; style 15 keeps the underline but drops
        // back to normal weight.
        TextDecoration decoration14 = TextDecoration.Companion.getUnderline();
        TextStyle style14 = TextStyles.textStyle(0L, size14, weight14, null, null, family14, null, tracking14, null, null, null, 0L,
                decoration14, null, null, null, null, lineHeight14, null, null, null, null, null, null, 16641881, null);
        StyledText styled14 = new StyledText(style14, noTransform);
        FontListFontFamily family15 = FontFamilies.primary();
        FontWeight weight15 = FontWeight.Companion.getNormal();
        long lineHeight15 = TextUnitKt.getSp(22.5);
        long size15 = TextUnitKt.getSp(18);
        long tracking15 = TextUnitKt.getSp(0);
        TextDecoration decoration15 = TextDecoration.Companion.getUnderline();
        TextStyle style15 = TextStyles.textStyle(0L, size15, weight15, null, null, family15, null, tracking15, null, null, null, 0L,
                decoration15, null, null, null, null, lineHeight15, null, null, null, null, null, null, 16641881, null);
        StyledText styled15 = new StyledText(style15, noTransform);
        // The size 16 group uses a line height of 20, a whole number, so it goes through
        // getSp(int) rather than getSp(double).
        FontListFontFamily family16 = FontFamilies.primary();
        // Style 16 opens the 16 sp group with the same bold, normal, bold underlined, normal
        // underlined order as the 18 sp group.
        FontWeight weight16 = FontWeight.Companion.getBold();
        long lineHeight16 = TextUnitKt.getSp(20);
        long size16 = TextUnitKt.getSp(16);
        long tracking16 = TextUnitKt.getSp(0);
        TextDecoration decoration16 = TextDecoration.Companion.getNone();
        TextStyle style16 = TextStyles.textStyle(0L, size16, weight16, null, null, family16, null, tracking16, null, null, null, 0L,
                decoration16, null, null, null, null, lineHeight16, null, null, null, null, null, null, 16641881, null);
        StyledText styled16 = new StyledText(style16, noTransform);
        // Style 17 is the normal, undecorated 16 sp entry and carries the same values as style 9.
        FontListFontFamily family17 = FontFamilies.primary();
        FontWeight weight17 = FontWeight.Companion.getNormal();
        long lineHeight17 = TextUnitKt.getSp(20);
        long size17 = TextUnitKt.getSp(16);
        long tracking17 = TextUnitKt.getSp(0);
        TextDecoration decoration17 = TextDecoration.Companion.getNone();
        TextStyle style17 = TextStyles.textStyle(0L, size17, weight17, null, null, family17, null, tracking17, null, null, null, 0L,
                decoration17, null, null, null, null, lineHeight17, null, null, null, null, null, null, 16641881, null);
        StyledText styled17 = new StyledText(style17, noTransform);
        // Style 18 is the bold underlined 16 sp entry.
        FontListFontFamily family18 = FontFamilies.primary();
        FontWeight weight18 = FontWeight.Companion.getBold();
        long lineHeight18 = TextUnitKt.getSp(20);
        long size18 = TextUnitKt.getSp(16);
        long tracking18 = TextUnitKt.getSp(0);
        TextDecoration decoration18 = TextDecoration.Companion.getUnderline();
        TextStyle style18 = TextStyles.textStyle(0L, size18, weight18, null, null, family18, null, tracking18, null, null, null, 0L,
                decoration18, null, null, null, null, lineHeight18, null, null, null, null, null, null, 16641881, null);
        StyledText styled18 = new StyledText(style18, noTransform);
        // Style 19 is the normal underlined 16 sp entry and closes this group.
        FontListFontFamily family19 = FontFamilies.primary();
        FontWeight weight19 = FontWeight.Companion.getNormal();
        long lineHeight19 = TextUnitKt.getSp(20);
        long size19 = TextUnitKt.getSp(16);
        long tracking19 = TextUnitKt.getSp(0);
        TextDecoration decoration19 = TextDecoration.Companion.getUnderline();
        TextStyle style19 = TextStyles.textStyle(0L, size19, weight19, null, null, family19, null, tracking19, null, null, null, 0L,
                decoration19, null, null, null, null, lineHeight19, null, null, null, null, null, null, 16641881, null);
        StyledText styled19 = new StyledText(style19, noTransform);
        // Style 20 opens the 14 sp group, with a line height of 17.5 sp and the same four-step
        // order.
        FontListFontFamily family20 = FontFamilies.primary();
        FontWeight weight20 = FontWeight.Companion.getBold();
        long lineHeight20 = TextUnitKt.getSp(17.5);
        long size20 = TextUnitKt.getSp(14);
        long tracking20 = TextUnitKt.getSp(0);
        TextDecoration decoration20 = TextDecoration.Companion.getNone();
        TextStyle style20 = TextStyles.textStyle(0L, size20, weight20, null, null, family20, null, tracking20, null, null, null, 0L,
                decoration20, null, null, null, null, lineHeight20, null, null, null, null, null, null, 16641881, null);
        StyledText styled20 = new StyledText(style20, noTransform);
        // Style 21 is the normal 14 sp entry and repeats the values of style 10.
        FontListFontFamily family21 = FontFamilies.primary();
        FontWeight weight21 = FontWeight.Companion.getNormal();
        long lineHeight21 = TextUnitKt.getSp(17.5);
        long size21 = TextUnitKt.getSp(14);
        long tracking21 = TextUnitKt.getSp(0);
        TextDecoration decoration21 = TextDecoration.Companion.getNone();
        TextStyle style21 = TextStyles.textStyle(0L, size21, weight21, null, null, family21, null, tracking21, null, null, null, 0L,
                decoration21, null, null, null, null, lineHeight21, null, null, null, null, null, null, 16641881, null);
        StyledText styled21 = new StyledText(style21, noTransform);
        // Style 22 is the bold underlined 14 sp entry.
        FontListFontFamily family22 = FontFamilies.primary();
        FontWeight weight22 = FontWeight.Companion.getBold();
        long lineHeight22 = TextUnitKt.getSp(17.5);
        long size22 = TextUnitKt.getSp(14);
        long tracking22 = TextUnitKt.getSp(0);
        TextDecoration decoration22 = TextDecoration.Companion.getUnderline();
        TextStyle style22 = TextStyles.textStyle(0L, size22, weight22, null, null, family22, null, tracking22, null, null, null, 0L,
                decoration22, null, null, null, null, lineHeight22, null, null, null, null, null, null, 16641881, null);
        StyledText styled22 = new StyledText(style22, noTransform);
        // Style 23 is the normal underlined 14 sp entry and closes this group.
        FontListFontFamily family23 = FontFamilies.primary();
        FontWeight weight23 = FontWeight.Companion.getNormal();
        long lineHeight23 = TextUnitKt.getSp(17.5);
        long size23 = TextUnitKt.getSp(14);
        long tracking23 = TextUnitKt.getSp(0);
        TextDecoration decoration23 = TextDecoration.Companion.getUnderline();
        TextStyle style23 = TextStyles.textStyle(0L, size23, weight23, null, null, family23, null, tracking23, null, null, null, 0L,
                decoration23, null, null, null, null, lineHeight23, null, null, null, null, null, null, 16641881, null);
        StyledText styled23 = new StyledText(style23, noTransform);
        // Style 24 opens the 12 sp group, styles 24 to 27, all with a 15 sp line height.
        FontListFontFamily family24 = FontFamilies.primary();
        FontWeight weight24 = FontWeight.Companion.getBold();
        long lineHeight24 = TextUnitKt.getSp(15);
        long size24 = TextUnitKt.getSp(12);
        long tracking24 = TextUnitKt.getSp(0);
        TextDecoration decoration24 = TextDecoration.Companion.getNone();
        TextStyle style24 = TextStyles.textStyle(0L, size24, weight24, null, null, family24, null, tracking24, null, null, null, 0L,
                decoration24, null, null, null, null, lineHeight24, null, null, null, null, null, null, 16641881, null);
        StyledText styled24 = new StyledText(style24, noTransform);
        // Style 25 is the normal 12 sp entry and repeats the values of style 11.
        FontListFontFamily family25 = FontFamilies.primary();
        FontWeight weight25 = FontWeight.Companion.getNormal();
        long lineHeight25 = TextUnitKt.getSp(15);
        long size25 = TextUnitKt.getSp(12);
        long tracking25 = TextUnitKt.getSp(0);
        TextDecoration decoration25 = TextDecoration.Companion.getNone();
        TextStyle style25 = TextStyles.textStyle(0L, size25, weight25, null, null, family25, null, tracking25, null, null, null, 0L,
                decoration25, null, null, null, null, lineHeight25, null, null, null, null, null, null, 16641881, null);
        StyledText styled25 = new StyledText(style25, noTransform);
        // Style 26 is the bold underlined 12 sp entry.
        FontListFontFamily family26 = FontFamilies.primary();
        FontWeight weight26 = FontWeight.Companion.getBold();
        long lineHeight26 = TextUnitKt.getSp(15);
        long size26 = TextUnitKt.getSp(12);
        long tracking26 = TextUnitKt.getSp(0);
        TextDecoration decoration26 = TextDecoration.Companion.getUnderline();
        TextStyle style26 = TextStyles.textStyle(0L, size26, weight26, null, null, family26, null, tracking26, null, null, null, 0L,
                decoration26, null, null, null, null, lineHeight26, null, null, null, null, null, null, 16641881, null);
        StyledText styled26 = new StyledText(style26, noTransform);
        // Style 27 is the normal underlined 12 sp entry and closes this group.
        FontListFontFamily family27 = FontFamilies.primary();
        FontWeight weight27 = FontWeight.Companion.getNormal();
        long lineHeight27 = TextUnitKt.getSp(15);
        long size27 = TextUnitKt.getSp(12);
        long tracking27 = TextUnitKt.getSp(0);
        TextDecoration decoration27 = TextDecoration.Companion.getUnderline();
        TextStyle style27 = TextStyles.textStyle(0L, size27, weight27, null, null, family27, null, tracking27, null, null, null, 0L,
                decoration27, null, null, null, null, lineHeight27, null, null, null, null, null, null, 16641881, null);
        StyledText styled27 = new StyledText(style27, noTransform);
        // Style 28 opens the 10 sp group, styles 28 to 31. The line height is 10 × 1.25 = 12.5 sp.
        FontListFontFamily family28 = FontFamilies.primary();
        FontWeight weight28 = FontWeight.Companion.getBold();
        long lineHeight28 = TextUnitKt.getSp(12.5);
        long size28 = TextUnitKt.getSp(10);
        long tracking28 = TextUnitKt.getSp(0);
        TextDecoration decoration28 = TextDecoration.Companion.getNone();
        TextStyle style28 = TextStyles.textStyle(0L, size28, weight28, null, null, family28, null, tracking28, null, null, null, 0L,
                decoration28, null, null, null, null, lineHeight28, null, null, null, null, null, null, 16641881, null);
        StyledText styled28 = new StyledText(style28, noTransform);
        // Style 29 is the normal 10 sp entry. This is the first normal-weight use of 10 sp.
        FontListFontFamily family29 = FontFamilies.primary();
        FontWeight weight29 = FontWeight.Companion.getNormal();
        long lineHeight29 = TextUnitKt.getSp(12.5);
        long size29 = TextUnitKt.getSp(10);
        long tracking29 = TextUnitKt.getSp(0);
        TextDecoration decoration29 = TextDecoration.Companion.getNone();
        TextStyle style29 = TextStyles.textStyle(0L, size29, weight29, null, null, family29, null, tracking29, null, null, null, 0L,
                decoration29, null, null, null, null, lineHeight29, null, null, null, null, null, null, 16641881, null);
        StyledText styled29 = new StyledText(style29, noTransform);
        // Style 30 is the bold underlined 10 sp entry.
        FontListFontFamily family30 = FontFamilies.primary();
        FontWeight weight30 = FontWeight.Companion.getBold();
        long lineHeight30 = TextUnitKt.getSp(12.5);
        long size30 = TextUnitKt.getSp(10);
        long tracking30 = TextUnitKt.getSp(0);
        TextDecoration decoration30 = TextDecoration.Companion.getUnderline();
        TextStyle style30 = TextStyles.textStyle(0L, size30, weight30, null, null, family30, null, tracking30, null, null, null, 0L,
                decoration30, null, null, null, null, lineHeight30, null, null, null, null, null, null, 16641881, null);
        StyledText styled30 = new StyledText(style30, noTransform);
        // Style 31 is the normal underlined 10 sp entry and closes the four-step groups.
        FontListFontFamily family31 = FontFamilies.primary();
        FontWeight weight31 = FontWeight.Companion.getNormal();
        long lineHeight31 = TextUnitKt.getSp(12.5);
        long size31 = TextUnitKt.getSp(10);
        long tracking31 = TextUnitKt.getSp(0);
        TextDecoration decoration31 = TextDecoration.Companion.getUnderline();
        TextStyle style31 = TextStyles.textStyle(0L, size31, weight31, null, null, family31, null, tracking31, null, null, null, 0L,
                decoration31, null, null, null, null, lineHeight31, null, null, null, null, null, null, 16641881, null);
        StyledText styled31 = new StyledText(style31, noTransform);
        // Styles 32 through 39 are bold and normal pairs without decoration, at 16, 14, 12 and 10
        // sp. Each pair repeats the first two entries of the matching group above, again as
        // separate objects in separate slots.
        FontListFontFamily family32 = FontFamilies.primary();
        FontWeight weight32 = FontWeight.Companion.getBold();
        long lineHeight32 = TextUnitKt.getSp(20);
        long size32 = TextUnitKt.getSp(16);
        long tracking32 = TextUnitKt.getSp(0);
        TextDecoration decoration32 = TextDecoration.Companion.getNone();
        TextStyle style32 = TextStyles.textStyle(0L, size32, weight32, null, null, family32, null, tracking32, null, null, null, 0L,
                decoration32, null, null, null, null, lineHeight32, null, null, null, null, null, null, 16641881, null);
        StyledText styled32 = new StyledText(style32, noTransform);
        // Style 33 repeats style 17.
        FontListFontFamily family33 = FontFamilies.primary();
        FontWeight weight33 = FontWeight.Companion.getNormal();
        long lineHeight33 = TextUnitKt.getSp(20);
        long size33 = TextUnitKt.getSp(16);
        long tracking33 = TextUnitKt.getSp(0);
        TextDecoration decoration33 = TextDecoration.Companion.getNone();
        TextStyle style33 = TextStyles.textStyle(0L, size33, weight33, null, null, family33, null, tracking33, null, null, null, 0L,
                decoration33, null, null, null, null, lineHeight33, null, null, null, null, null, null, 16641881, null);
        StyledText styled33 = new StyledText(style33, noTransform);
        // Styles 34 and 35 repeat styles 20 and 21 at 14 sp.
        FontListFontFamily family34 = FontFamilies.primary();
        FontWeight weight34 = FontWeight.Companion.getBold();
        long lineHeight34 = TextUnitKt.getSp(17.5);
        long size34 = TextUnitKt.getSp(14);
        long tracking34 = TextUnitKt.getSp(0);
        TextDecoration decoration34 = TextDecoration.Companion.getNone();
        TextStyle style34 = TextStyles.textStyle(0L, size34, weight34, null, null, family34, null, tracking34, null, null, null, 0L,
                decoration34, null, null, null, null, lineHeight34, null, null, null, null, null, null, 16641881, null);
        StyledText styled34 = new StyledText(style34, noTransform);
        FontListFontFamily family35 = FontFamilies.primary();
        FontWeight weight35 = FontWeight.Companion.getNormal();
        long lineHeight35 = TextUnitKt.getSp(17.5);
        long size35 = TextUnitKt.getSp(14);
        long tracking35 = TextUnitKt.getSp(0);
        TextDecoration decoration35 = TextDecoration.Companion.getNone();
        TextStyle style35 = TextStyles.textStyle(0L, size35, weight35, null, null, family35, null, tracking35, null, null, null, 0L,
                decoration35, null, null, null, null, lineHeight35, null, null, null, null, null, null, 16641881, null);
        StyledText styled35 = new StyledText(style35, noTransform);
        // Styles 36 and 37 repeat styles 24 and 25 at 12 sp.
        FontListFontFamily family36 = FontFamilies.primary();
        FontWeight weight36 = FontWeight.Companion.getBold();
        long lineHeight36 = TextUnitKt.getSp(15);
        long size36 = TextUnitKt.getSp(12);
        long tracking36 = TextUnitKt.getSp(0);
        TextDecoration decoration36 = TextDecoration.Companion.getNone();
        TextStyle style36 = TextStyles.textStyle(0L, size36, weight36, null, null, family36, null, tracking36, null, null, null, 0L,
                decoration36, null, null, null, null, lineHeight36, null, null, null, null, null, null, 16641881, null);
        StyledText styled36 = new StyledText(style36, noTransform);
        FontListFontFamily family37 = FontFamilies.primary();
        FontWeight weight37 = FontWeight.Companion.getNormal();
        long lineHeight37 = TextUnitKt.getSp(15);
        long size37 = TextUnitKt.getSp(12);
        long tracking37 = TextUnitKt.getSp(0);
        TextDecoration decoration37 = TextDecoration.Companion.getNone();
        TextStyle style37 = TextStyles.textStyle(0L, size37, weight37, null, null, family37, null, tracking37, null, null, null, 0L,
                decoration37, null, null, null, null, lineHeight37, null, null, null, null, null, null, 16641881, null);
        StyledText styled37 = new StyledText(style37, noTransform);
        // Styles 38 and 39 repeat styles 28 and 29 at 10 sp. Style 39 is the last one that uses
        // the primary family and no transform.
        FontListFontFamily family38 = FontFamilies.primary();
        FontWeight weight38 = FontWeight.Companion.getBold();
        long lineHeight38 = TextUnitKt.getSp(12.5);
        long size38 = TextUnitKt.getSp(10);
        long tracking38 = TextUnitKt.getSp(0);
        TextDecoration decoration38 = TextDecoration.Companion.getNone();
        TextStyle style38 = TextStyles.textStyle(0L, size38, weight38, null, null, family38, null, tracking38, null, null, null, 0L,
                decoration38, null, null, null, null, lineHeight38, null, null, null, null, null, null, 16641881, null);
        StyledText styled38 = new StyledText(style38, noTransform);
        FontListFontFamily family39 = FontFamilies.primary();
        FontWeight weight39 = FontWeight.Companion.getNormal();
        long lineHeight39 = TextUnitKt.getSp(12.5);
        long size39 = TextUnitKt.getSp(10);
        long tracking39 = TextUnitKt.getSp(0);
        TextDecoration decoration39 = TextDecoration.Companion.getNone();
        TextStyle style39 = TextStyles.textStyle(0L, size39, weight39, null, null, family39, null, tracking39, null, null, null, 0L,
                decoration39, null, null, null, null, lineHeight39, null, null, null, null, null, null, 16641881, null);
        StyledText styled39 = new StyledText(style39, noTransform);
        // Styles 40 through 46 switch to the labels family, bold weight and 1 sp letter spacing,
        // at sizes of 12, 10, 16, 14, 12, 10 and 8 sp. They keep the 1.25 line-height ratio.
        FontListFontFamily family40 = FontFamilies.labels();
        FontWeight weight40 = FontWeight.Companion.getBold();
        long lineHeight40 = TextUnitKt.getSp(15);
        long size40 = TextUnitKt.getSp(12);
        // The 1 sp tracking is given in sp like the size, so it scales with the user's font scale
        // in the same way the size does.
        long tracking40 = TextUnitKt.getSp(1);
        TextDecoration decoration40 = TextDecoration.Companion.getNone();
        TextStyle style40 = TextStyles.textStyle(0L, size40, weight40, null, null, family40, null, tracking40, null, null, null, 0L,
                decoration40, null, null, null, null, lineHeight40, null, null, null, null, null, null, 16641881, null);
        // This transform is declared only here, after the first 39 styles, and is shared by all
        // seven label styles.
        TextTransform uppercase = TextTransform.UPPERCASE;
        // Compose's TextStyle has no case transform of its own, so the uppercase setting travels
        // as the second field of StyledText beside the style.
        StyledText styled40 = new StyledText(style40, uppercase);
        // Style 41 is the 10 sp label, with 10 × 1.25 = 12.5 sp of line height.
        FontListFontFamily family41 = FontFamilies.labels();
        FontWeight weight41 = FontWeight.Companion.getBold();
        long lineHeight41 = TextUnitKt.getSp(12.5);
        long size41 = TextUnitKt.getSp(10);
        long tracking41 = TextUnitKt.getSp(1);
        TextDecoration decoration41 = TextDecoration.Companion.getNone();
        TextStyle style41 = TextStyles.textStyle(0L, size41, weight41, null, null, family41, null, tracking41, null, null, null, 0L,
                decoration41, null, null, null, null, lineHeight41, null, null, null, null, null, null, 16641881, null);
        StyledText styled41 = new StyledText(style41, uppercase);
        // Style 42 is the largest label, at 16 sp with a 20 sp line height.
        FontListFontFamily family42 = FontFamilies.labels();
        FontWeight weight42 = FontWeight.Companion.getBold();
        long lineHeight42 = TextUnitKt.getSp(20);
        long size42 = TextUnitKt.getSp(16);
        long tracking42 = TextUnitKt.getSp(1);
        TextDecoration decoration42 = TextDecoration.Companion.getNone();
        TextStyle style42 = TextStyles.textStyle(0L, size42, weight42, null, null, family42, null, tracking42, null, null, null, 0L,
                decoration42, null, null, null, null, lineHeight42, null, null, null, null, null, null, 16641881, null);
        StyledText styled42 = new StyledText(style42, uppercase);
        // Style 43 is the 14 sp label.
        FontListFontFamily family43 = FontFamilies.labels();
        FontWeight weight43 = FontWeight.Companion.getBold();
        long lineHeight43 = TextUnitKt.getSp(17.5);
        long size43 = TextUnitKt.getSp(14);
        long tracking43 = TextUnitKt.getSp(1);
        TextDecoration decoration43 = TextDecoration.Companion.getNone();
        TextStyle style43 = TextStyles.textStyle(0L, size43, weight43, null, null, family43, null, tracking43, null, null, null, 0L,
                decoration43, null, null, null, null, lineHeight43, null, null, null, null, null, null, 16641881, null);
        StyledText styled43 = new StyledText(style43, uppercase);
        // Style 44 uses the same values as style 40, and style 45 the same values as style 41.
        // Each is still built separately and fills its own slot.
        FontListFontFamily family44 = FontFamilies.labels();
        FontWeight weight44 = FontWeight.Companion.getBold();
        long lineHeight44 = TextUnitKt.getSp(15);
        long size44 = TextUnitKt.getSp(12);
        long tracking44 = TextUnitKt.getSp(1);
        TextDecoration decoration44 = TextDecoration.Companion.getNone();
        TextStyle style44 = TextStyles.textStyle(0L, size44, weight44, null, null, family44, null, tracking44, null, null, null, 0L,
                decoration44, null, null, null, null, lineHeight44, null, null, null, null, null, null, 16641881, null);
        StyledText styled44 = new StyledText(style44, uppercase);
        FontListFontFamily family45 = FontFamilies.labels();
        FontWeight weight45 = FontWeight.Companion.getBold();
        long lineHeight45 = TextUnitKt.getSp(12.5);
        long size45 = TextUnitKt.getSp(10);
        long tracking45 = TextUnitKt.getSp(1);
        TextDecoration decoration45 = TextDecoration.Companion.getNone();
        TextStyle style45 = TextStyles.textStyle(0L, size45, weight45, null, null, family45, null, tracking45, null, null, null, 0L,
                decoration45, null, null, null, null, lineHeight45, null, null, null, null, null, null, 16641881, null);
        StyledText styled45 = new StyledText(style45, uppercase);
        // Style 46 is the only 8 sp style in the whole scale.
        FontListFontFamily family46 = FontFamilies.labels();
        FontWeight weight46 = FontWeight.Companion.getBold();
        // 8 × 1.25 = 10 sp.
        long lineHeight46 = TextUnitKt.getSp(10);
        long size46 = TextUnitKt.getSp(8);
        long tracking46 = TextUnitKt.getSp(1);
        TextDecoration decoration46 = TextDecoration.Companion.getNone();
        TextStyle style46 = TextStyles.textStyle(0L, size46, weight46, null, null, family46, null, tracking46, null, null, null, 0L,
                decoration46, null, null, null, null, lineHeight46, null, null, null, null, null, null, 16641881, null);
        StyledText styled46 = new StyledText(style46, uppercase);
        // The constructor takes the 46 styles by position, so the argument order here decides
        // which TypeScale slot each one fills. Inserting, removing or reordering a style shifts
        // every later slot. The many locals above exist only for this build and go out of scope
        // when the block ends.
        styles = new TypeScale(styled1, styled2, styled3, styled4, styled5, styled6, styled7, styled8, styled9, styled10,
                styled11, styled12, styled13, styled14, styled15, styled16, styled17, styled18, styled19, styled20,
                styled21, styled22, styled23, styled24, styled25, styled26, styled27, styled28, styled29, styled30,
                styled31, styled32, styled33, styled34, styled35, styled36, styled37, styled38, styled39, styled40,
                styled41, styled42, styled43, styled44, styled45, styled46);
    }
}
