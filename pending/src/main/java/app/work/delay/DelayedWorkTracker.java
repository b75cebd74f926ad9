/*
 * Holds the scheduler, clock and alarm manager handed in at construction, plus a pending-work map
 * that starts empty for each tracker. When the class is first loaded, the static block calls y_2.e
 * with the class name.
 */
package app.work.delay;

import app.geolocation.LocationGeofenceHandler;

import app.wrapper.InboxMessageCallback;

import androidx.work.y_2;

import java.util.HashMap;

/** Keeps track of delayed work in a map of pending works. */
public final class DelayedWorkTracker {

    public static final int INDEX = 0;

    static {
        y_2.e("DelayedWorkTracker");
    }

    public final SessionDeleter mScheduler;
    public final InboxMessageCallback mClock;
    public final LocationGeofenceHandler mAlarmManager;
    public final HashMap mPendingWorks;

    public DelayedWorkTracker(
            SessionDeleter scheduler,
            InboxMessageCallback clock,
            LocationGeofenceHandler alarmManager) {
        mScheduler = scheduler;
        mClock = clock;
        mAlarmManager = alarmManager;
        // The map is raw-typed, so the compiler checks no key or value types on its entries.
        mPendingWorks = new HashMap<>();
    }

}
