/*
 * The twelve months in calendar order, so JANUARY has ordinal 0, plus one Companion instance.
 */
package app.calendar;

import org.jetbrains.annotations.NotNull;

public enum Month2 {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;
    
    @NotNull
    public static final Month2Companion Companion = new Month2Companion();
}
