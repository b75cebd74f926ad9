/*
 * Holds fixed UI measurements and styles as static fields, all assigned once in the static
 * initializer, with an INSTANCE that carries no state. Plain dimensions are stored as floats. The
 * two font sizes are longs from TextUnitKt.getSp, and dividerColor is likewise a long built by
 * TextUnitKt.pack rather than by a color API.
 */
package app.ui4;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import dimen.Dimension;
import dimen.DimensionCompanion;

import org.jetbrains.annotations.NotNull;

public final class ScreenDimens {

    @NotNull
    public static final ScreenDimens INSTANCE = new ScreenDimens();

    public static final float headerHeight;

    public static final float maxWidth;

    public static final float minHeight;

    public static final float borderWidth;

    public static final float strokeWidth;

    public static final androidx.compose.ui.e_2 alignment;

    public static final int textAlignment;

    public static final float smallTextSize;

    public static final float iconSpacing;

    public static final float largeTextSize;

    public static final long titleFontSize;

    public static final FontWeight titleFontWeight;

    public static final long bodyFontSize;

    public static final long dividerColor;

    static {
        DimensionCompanion companion = Dimension.Companion;
        // The integer literals widen to float with no unit conversion here, so headerHeight is
        // simply 112.0f.
        headerHeight = 112;
        maxWidth = 280;
        minHeight = 48;
        borderWidth = 3;
        strokeWidth = 4;
        Alignment.Companion.getClass();
        alignment = androidx.compose.ui.b.l;
        TextAlign.Companion.getClass();
        textAlignment = TextAlign.f;
        // smallTextSize and largeTextSize are floats like the dimensions, not the sp-based longs
        // used for titleFontSize and bodyFontSize.
        smallTextSize = 12;
        iconSpacing = 8;
        largeTextSize = 24;
        // Font sizes are packed long values from TextUnitKt.getSp, not plain floats like the
        // dimensions above.
        titleFontSize = TextUnitKt.getSp(14);
        FontWeight.Companion.getClass();
        titleFontWeight = FontWeight.h;
        bodyFontSize = TextUnitKt.getSp(20);
        dividerColor = TextUnitKt.pack(4294967296L, 0.1f);
    }
}
