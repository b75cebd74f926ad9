/*
 * The seven weekdays, starting with MONDAY at ordinal 0, plus a Companion instance.
 */
package app.calendar;

import org.jetbrains.annotations.NotNull;

public enum Weekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;
    
    @NotNull
    public static final WeekdayCompanion Companion = new WeekdayCompanion();
}
