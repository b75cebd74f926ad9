/*
 * Gives a session a timer once, under the session's mutex, and posts a DispatchTask carrying that
 * timer to the main looper.
 */
package app.session2

import android.os.Handler
import android.os.Looper
import app.enumswitch.DispatchTask
import java.util.Timer
import kotlinx.coroutines.sync.withLock

suspend fun timerStarter(targetSession: Session) {
    targetSession.mutex.withLock {
        // Checked under the lock so that concurrent callers cannot both create a timer.
        if (targetSession.timer == null) {
            try {
                val newTimer = Timer()
                targetSession.timer = newTimer
                Handler(Looper.getMainLooper()).post(
                    DispatchTask(23, newTimer, targetSession)
                )
            } catch (e: Exception) {
            }
        }
    }
}
