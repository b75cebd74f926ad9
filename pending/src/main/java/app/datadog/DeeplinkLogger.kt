package app.datadog

import android.util.Log

class DeeplinkLogger : Logger2 {

    /**
     * Built on the first error or warning, so a debug-only logger never creates the global logger.
     */
    private val crashReporter = lazy {
        createGlobalLogger(GlobalCrashReportingContext()).get()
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
            level = Log.WARN,
            message = message
        )
    }
}
