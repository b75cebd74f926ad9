package activities

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The one set of activity lifecycle callbacks that the notifications facade registers with the
 * application; it hands each created, started, resumed, paused and stopped activity to the
 * listeners of that event. [registered] tells whether it is registered.
 */
object ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    @JvmField
    var registered: Boolean = false

    @JvmField
    val createdListeners: MutableList<(Activity) -> Unit> = ArrayList()

    @JvmField
    val startedListeners: MutableList<(Activity) -> Unit> = ArrayList()

    @JvmField
    val resumedListeners: MutableList<(Activity) -> Unit> = ArrayList()

    @JvmField
    val pausedListeners: MutableList<(Activity) -> Unit> = ArrayList()

    @JvmField
    val stoppedListeners: MutableList<(Activity) -> Unit> = ArrayList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdListeners.toList().forEach { it(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedListeners.toList().forEach { it(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedListeners.toList().forEach { it(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        pausedListeners.toList().forEach { it(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedListeners.toList().forEach { it(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
