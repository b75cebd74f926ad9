package scheduling

import app.alrador.BatchFlushScheduler
import app.alrador.BatchState
import kotlinx.coroutines.launch

/**
 * Arms the reality-check timer of AlraDorManager: [BatchState.limit] is the slice length in
 * seconds and [elapsedSeconds] how far into the slice the account already is, so the timer's
 * callback runs when the rest of the slice has passed (BatchFlushScheduler waits limit - sentCount
 * seconds). A run armed earlier is cancelled first, so one timer runs at a time.
 */
object TimerScheduler {
    fun schedule(state: BatchState, elapsedSeconds: Int) {
        state.pendingJob?.cancel()
        state.sentCount = elapsedSeconds
        state.pendingJob = state.scope.launch { BatchFlushScheduler(state)() }
    }
}
