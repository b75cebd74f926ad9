package units;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose's text units (the {@code sp} extensions of TextUnit.kt and the TextUnit factory) under
 * the name the type scales and ScreenDimens call. Each returns a TextUnit's packed long.
 */
public final class ViewBindings {
    private ViewBindings() {}

    /** {@code value.sp}. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** {@code value.sp} for a value that is not a whole number. */
    public static long fractionalSp(double value) {
        return TextUnitKt.getSp(value);
    }

    /** {@code value.sp}. */
    public static long unitFromInt(int value) {
        return TextUnitKt.getSp(value);
    }

    /** {@code value.sp}. */
    public static long unitFromDouble(double value) {
        return TextUnitKt.getSp(value);
    }

    /** {@code TextUnit(value, type)}: type is a TextUnitType's long (4294967296 is Sp). */
    public static long textUnit(float value, long type) {
        return TextUnitKt.pack(type, value);
    }
}
