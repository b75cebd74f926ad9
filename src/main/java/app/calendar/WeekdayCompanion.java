package app.calendar;

/**
 * The companion of the Weekday enum: the shared instance that Weekday.Companion holds. It
 * declares no members.
 */
public final class WeekdayCompanion {
}
