package app.alrador

import Qg.q0_2
import kotlinx.coroutines.CoroutineScope

/**
 * BatchFlushScheduler schedules nothing while limit stays at its default of 0.
 */
class BatchState(val scope: CoroutineScope) {
    var pendingJob: q0_2? = null
    var limit: Int = 0
    var sentCount: Int = 0
    var flushTask: (suspend () -> Unit)? = null
}
