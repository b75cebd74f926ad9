package diagnostics

import android.app.Activity
import tracking.ActivityTracker

/**
 * The [ActivityProvider] backed by an [ActivityTracker]: the activity that was last created,
 * started or resumed and has not stopped since.
 */
class DefaultActivityProvider(private val activityTracker: ActivityTracker) : ActivityProvider {
    override fun currentActivity(): Activity? = activityTracker.currentActivity?.get()
}
