/*
 * Enforces the blocking screen through activity lifecycle callbacks. isAgeBlockingShown follows
 * the blocking activity between its start or resume and its pause or stop. Another activity
 * created while the flag is false, or resumed at any time, has its affinity finished, and the
 * launcher opens the blocking screen again.
 */
package app.wellazo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity

/**
 * Keeps the age blocking screen in front: any other activity that comes up
 * is closed and the blocking screen is launched again.
 */
class AgeBlockingActivityCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * True from the blocking activity's onStart or onResume until its onPause or onStop. Only
     * onActivityCreated reads it.
     */
    var isAgeBlockingShown = false

    override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
        if (activity !is AgeBlockingActivity && !isAgeBlockingShown) {
            activity.finishAffinity()
            AgeBlockingLauncher.launch(activity.application)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is AgeBlockingActivity) {
            isAgeBlockingShown = true
        }
    }

    /**
     * Unlike onActivityCreated, this ignores the flag: every other activity reaching resume is
     * closed and the blocking screen relaunched.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is AgeBlockingActivity) {
            isAgeBlockingShown = true
        } else {
            activity.finishAffinity()
            AgeBlockingLauncher.launch(activity.application)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is AgeBlockingActivity) {
            isAgeBlockingShown = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is AgeBlockingActivity) {
            isAgeBlockingShown = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
