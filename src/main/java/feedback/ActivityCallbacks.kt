/*
 * Passes activity lifecycle events to one of two integrations, chosen by the secondary
 * constructor: an AlchemerWrapper sets kind 0 and a FraudMonitorWrapper sets kind 1. Kind 0 acts
 * only on resume and pause, and casts the wrapper to ApptentiveAlchemerHost. Kind 1 acts on
 * create, resume, pause and destroy. Each of its Sift calls sits in its own try block, so an
 * Exception from the SDK is logged under SiftWrapper instead of propagating.
 */
package feedback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import apptentive.com.android.feedback.Apptentive
import java.lang.ref.WeakReference
import fraud.FraudMonitorWrapper
import fraud.SiftConfig
import siftscience.android.Sift

// kind 0 tracks the current activity for Apptentive, kind 1 drives the Sift SDK.
class ActivityCallbacks private constructor(private val kind: Int, private val wrapper: Any) :
    Application.ActivityLifecycleCallbacks {

    constructor(alchemerWrapper: AlchemerWrapper) : this(0, alchemerWrapper)

    constructor(fraudMonitorWrapper: FraudMonitorWrapper) : this(1, fraudMonitorWrapper)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (kind == 0) return
        // The FraudMonitorWrapper must also be a SiftConfig; this cast sits outside the try
        // blocks, so a mismatch throws.
        val siftConfig = wrapper as SiftConfig
        try {
            @Suppress("DEPRECATION")
            Sift.open(activity, siftConfig.config)
        } catch (exception: Exception) {
            Log.e("SiftWrapper", "Sift SDK Exception", exception)
        }
        // This block is separate from the open block, so collect still runs after open throws.
        try {
            @Suppress("DEPRECATION")
            Sift.collect()
        } catch (exception: Exception) {
            Log.e("SiftWrapper", "Sift SDK Exception", exception)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (kind == 0) {
            val host = wrapper as ApptentiveAlchemerHost
            // Each resume replaces the stored activity. The weak reference lets the activity be
            // collected, after which the host reports null.
            host.activityRef = WeakReference(activity)
            Apptentive.registerApptentiveActivityInfoCallback(host)
            return
        }
        try {
            @Suppress("DEPRECATION")
            Sift.resume(activity)
        } catch (exception: Exception) {
            Log.e("SiftWrapper", "Sift SDK Exception", exception)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (kind == 0) {
            (wrapper as ApptentiveAlchemerHost).activityRef = null
            // The reference is cleared first, so a paused activity is no longer reported.
            Apptentive.unregisterApptentiveActivityInfoCallback()
            return
        }
        try {
            @Suppress("DEPRECATION")
            Sift.pause()
        } catch (exception: Exception) {
            Log.e("SiftWrapper", "Sift SDK Exception", exception)
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (kind == 0) return
        try {
            @Suppress("DEPRECATION")
            Sift.close()
        } catch (exception: Exception) {
            Log.e("SiftWrapper", "Sift SDK Exception", exception)
        }
    }
}
