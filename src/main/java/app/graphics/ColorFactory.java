package app.graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose's Color factories under the name ColorPalette calls: an ARGB value, as an int or as a
 * long, to a Color's packed long.
 */
public final class ColorFactory {
    private ColorFactory() {}

    /** {@code Color(argb: Long)}. */
    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** {@code Color(argb: Long)}, under the name app.timing.TimingConstants calls. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    /** {@code Color(argb: Int)}. */
    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }
}
