package tracking

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

/**
 * Keeps the activity in front for the notifications facade (the inbox and the permission request
 * need one): an activity that is created, started or resumed becomes current; a stopped one stops
 * being current unless another has taken its place. Its listeners are attached to
 * activities.ActivityLifecycleDispatcher for [application].
 */
class ActivityTracker {

    var application: Application? = null

    var currentActivity: WeakReference<Activity>? = null

    val createdListener: (Activity) -> Unit = { activity -> currentActivity = WeakReference(activity) }

    val startedListener: (Activity) -> Unit = { activity -> currentActivity = WeakReference(activity) }

    val resumedListener: (Activity) -> Unit = { activity -> currentActivity = WeakReference(activity) }

    /** A paused activity stays current: it is still visible, and may be resumed. */
    val pausedListener: (Activity) -> Unit = { }

    val stoppedListener: (Activity) -> Unit = { activity ->
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
