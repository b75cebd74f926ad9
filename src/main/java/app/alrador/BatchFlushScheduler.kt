/*
 * Schedules the batch state's flush callback on its scope: at once when no slots remain, otherwise
 * after a delay that grows with the number of remaining slots.
 */
package app.alrador

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatchFlushScheduler(private val state: BatchState) {
    suspend operator fun invoke() {
        val limit = state.limit
        if (limit <= 0) return

        // For example, limit 5 and sentCount 3 give a 2000 ms wait, while sentCount 7 clamps to
        // zero and flushes now.
        var remaining = limit - state.sentCount
        if (remaining < 0) remaining = 0

        if (remaining == 0) {
            state.scope.launch { DeferredFlushTask(state)() }
            return
        }

        // One second per remaining slot, never less than 1 ms.
        val delayMs = (remaining * 1000L / 1L).coerceAtLeast(1L)

        delay(delayMs)
        state.scope.launch { ImmediateFlushTask(state)() }
    }
}
