package app.alrador

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * BatchFlushScheduler schedules nothing while limit stays at its default of 0.
 */
class BatchState(val scope: CoroutineScope) {
    var pendingJob: Job? = null
    var limit: Int = 0
    var sentCount: Int = 0
    var flushTask: (suspend () -> Unit)? = null

    /** What the timer runs when it fires (AlraDorManager's next reality check). */
    fun setCallback(callback: suspend () -> Unit) {
        flushTask = callback
    }
}
