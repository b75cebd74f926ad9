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
