package app.session2

import kotlinx.coroutines.sync.withLock

suspend fun elapsedChecker(): Boolean {
    var needsDispatch: Boolean
    SessionManager.timerMutex.withLock {
        val currentTimestamp: Long = System.currentTimeMillis()
        val elapsed = currentTimestamp - SessionManager.lastTime
        // A dispatch is due once 300000 * 0.95 = 285000 ms have elapsed.
        val thresholdMs = 300000L
        // Due once 95% of the interval has passed since the last dispatch
        needsDispatch = elapsed >= (thresholdMs * 0.95)
        if (needsDispatch) {
            // Moved only when due, so one caller claims each interval.
            SessionManager.lastTime = currentTimestamp
        }
    }
    return needsDispatch
}
