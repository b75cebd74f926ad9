package app.datadog

import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.log.Logger

class DeeplinkLogger : Logger2 {

    /**
     * Built on the first error or warning, so a debug-only logger never creates the global logger.
     */
    private val crashReporter = lazy {
        Logger.Builder(Datadog.getInstance()).build()
    }
    /** The Datadog logger that the errors and warnings go to, built on first use. */
    val datadogLogger: Logger get() = crashReporter.value

    /** A warning of the deeplink validator, logged as [logWarning] does. */
    fun warn(message: String) = logWarning(message)

    override fun logDebug(tag: String, message: String) {
        // Debug messages are dropped
    }

    override fun logError(tag: String, message: String) {
        Log.e(tag, message)
        crashReporter.value.e(message)
    }

    override fun logWarning(message: String) {
        Log.w("DeeplinkValidator", message)
        crashReporter.value.log(
            priority = Log.WARN,
            message = message
        )
    }
}
