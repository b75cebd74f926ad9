/*
 * Fans out Android activity lifecycle events to per-event lists of Kotlin function callbacks for
 * the started, resumed, paused, stopped and destroyed events; the created and save-state events do
 * nothing. Other code adds functions to these lists, and once the object is registered with the
 * Application, each callback in the matching list runs in list order with the Activity. A callback
 * that throws an Exception is logged and skipped, so the callbacks after it still run.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Application-level Singleton for Activity lifecycle changes notifications
 */
object ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write lists let callbacks be added or removed while an event is being delivered,
     * because forEach walks a snapshot of the list.
     */
    val startedCallbacks = CopyOnWriteArrayList<Function1<Activity, Unit>>()
    val resumedCallbacks = CopyOnWriteArrayList<Function1<Activity, Unit>>()
    val pausedCallbacks = CopyOnWriteArrayList<Function1<Activity, Unit>>()
    val stoppedCallbacks = CopyOnWriteArrayList<Function1<Activity, Unit>>()
    val destroyedCallbacks = CopyOnWriteArrayList<Function1<Activity, Unit>>()

    var initialized = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        destroyedCallbacks.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                // Only the message is logged, so a null message prints "null" and the stack trace
                // is not kept.
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }

    }

    override fun onActivityPaused(activity: Activity) {
        pausedCallbacks.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCallbacks.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedCallbacks.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCallbacks.forEach {
            try {
                it(activity)
            } catch (e: Exception) {
                Log.e("ActivityLifeCycleListener", e.message.toString())
            }
        }
    }
}
