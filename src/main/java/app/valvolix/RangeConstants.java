/*
 * Shares one closed IntRange from -8 to -1, with both ends included.
 */
package app.valvolix;

import kotlin.ranges.IntRange;

public abstract class RangeConstants {
    public static final IntRange NEGATIVE_STEPS = new IntRange(-8, -1);
}
