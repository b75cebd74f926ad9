/*
 * Computes the last value reached by stepping from start toward end by step without passing end.
 * Each remainder is brought into the range 0 to |step|-1, because Java's % keeps the sign of the
 * dividend.
 */
package app.math;

import ranges.IntBounds;

public abstract class ProgressionUtils {

    public static final IntBounds DEFAULT = new IntBounds(0);

    public static final int progressionLast(int start, int end, int step) {
        if (step > 0) {
            // For start 0, end 10, step 3: end mod 3 is 1, start mod 3 is 0, the difference is 1,
            // and the result is 9, following 0, 3, 6, 9.
            if (start < end) {
                int endRem = end % step;
                int endMod = endRem < 0 ? endRem + step : endRem;
                int startRem = start % step;
                int diff = (endMod - (startRem < 0 ? startRem + step : startRem)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            // A step of 0 throws. A progression that is empty or a single point, meaning start >=
            // end for a positive step or start <= end for a negative one, returns end unchanged.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // For start 10, end 0, step -3: negStep is 3, startMod is 1, endMod is 0, the
            // difference is 1, and the result is 1, following 10, 7, 4, 1.
            if (start > end) {
                int negStep = -step;
                int startRem = start % negStep;
                int startMod = startRem < 0 ? startRem + negStep : startRem;
                int endRem = end % negStep;
                int diff = (startMod - (endRem < 0 ? endRem + negStep : endRem)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }
}
