package app.netlog

import android.util.Log

/**
 * The log of the HTTP clients that the mobile-auth run opens (ActionRunnable kind 6 notes a client's
 * release here): [log] writes the message to Logcat at the given priority (android.util.Log's
 * levels, 4 = INFO).
 */
class HttpLogger private constructor() {

    fun log(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }

    companion object {
        private const val TAG = "HttpLogger"

        @JvmField
        val instance = HttpLogger()
    }
}
