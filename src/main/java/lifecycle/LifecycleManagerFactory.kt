package lifecycle

import tracking.ActivityTracker

/** Makes the activity tracker that the notifications facade attaches on initialize. */
class LifecycleManagerFactory {

    fun create(): ActivityTracker = ActivityTracker()
}
