/*
 * Updates an ActivityTracker's weak reference to an activity, setting or clearing it depending on
 * its type.
 */
package app.lifecycle

import android.app.Activity
import android.util.Log
import app.tracking.ActivityTracker
import java.lang.ref.WeakReference

class ActivityTrackingCallback(
    private val activityTracker: ActivityTracker,
    private val type: Int
) : Function1<Activity, Unit> {

    override fun invoke(activity: Activity) {
        // type 0 tracks a resumed activity, any other value clears it once destroyed
        when (type) {
            0 -> {
                Log.v("ActivityTracker", String.format("onActivityResumed: %s", activity::class.java.simpleName))
                // A WeakReference keeps the tracker from holding the activity in memory after it
                // is gone.
                activityTracker.trackedActivity = WeakReference(activity)
            }
            else -> {
                Log.v("ActivityTracker", String.format("onActivityDestroyed: %s", activity::class.java.simpleName))
                // Clearing only on a match avoids wiping a newer activity that resumed before this
                // one was destroyed.
                if (activityTracker.trackedActivity?.get() == activity) {
                    activityTracker.trackedActivity = null
                }
            }
        }
    }
}
