package app.calendar;

/**
 * The companion of the Month2 enum: the shared instance that Month2.Companion holds. It declares
 * no members.
 */
public final class Month2Companion {
}
