package provelog

import android.util.Log

/**
 * Stand-in for the Prove SDK's holder of the log writer in use (the vendor's SDK is not served by
 * any registry). The stand-in's writer goes to Logcat under the SDK's tag.
 */
object LogWriters {
    @JvmField
    var current: LogWriter = object : LogWriter {
        override fun logMessage2(level: Int, message: String) {
            Log.println(level, "ProveSDK", message)
        }

        override fun logError(exception: Exception, message: String) {
            Log.e("ProveSDK", message, exception)
        }
    }
}
