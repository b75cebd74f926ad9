package app.tracking

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity last resumed, as ActivityTrackingCallback keeps it: set on resume, cleared when that
 * activity is destroyed.
 */
class ActivityTracker {

    var trackedActivity: WeakReference<Activity>? = null
}
