package app.push;

/**
 * The retry policy object that the push SDK's registration and device update handlers hold, and
 * the permissions that the push SDK asks for to show notifications.
 */
public final class EventBuffer {

    /** Android 13's notification permission. */
    public static final String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
}
