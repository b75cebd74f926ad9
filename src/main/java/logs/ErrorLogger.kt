package logs

import app.push.Logger2

/** Logs the push facade's caught errors through the push SDK's logger. */
object ErrorLogger {

    @JvmStatic
    fun logError(e: Throwable, tag: String) {
        Logger2.logError(e, tag)
    }
}
