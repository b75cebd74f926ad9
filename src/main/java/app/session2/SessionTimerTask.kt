/*
 * Timer task whose id selects its work: 0 flushes every session when the periodic check says a
 * dispatch is due, and any other id sets the touch state to IDLE_WITHOUT_TOUCH.
 */
package app.session2

import app.state.TouchState
import app.state.TouchStateManager
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as scope
import java.util.TimerTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SessionTimerTask(private val id: Int) : TimerTask() {
    override fun run() {
        when (id) {
            0 -> {
                // Blocks the timer thread on the check, which becomes due after 285000 ms have
                // passed since lastTime.
                val thresholdExceeded = runBlocking { elapsedChecker() }
                if (thresholdExceeded) {
                    // Each flush runs in its own IO coroutine, so run returns without waiting for
                    // them.
                    SessionManager.copySessions().forEach { session ->
                        scope(CoroutineDispatchers.IO).launch {
                            session.flush()
                        }
                    }
                }
            }
            else -> TouchStateManager.setState(TouchState.IDLE_WITHOUT_TOUCH)
        }
    }
}
