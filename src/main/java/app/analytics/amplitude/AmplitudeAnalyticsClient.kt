/*
 * Builds an Amplitude Android client from the token and context, and keeps the app name and the
 * package name beside it.
 */
package app.analytics.amplitude

import android.content.Context
import android.util.Log

class AmplitudeAnalyticsClient(context: Context, token: String, val appName: String) : AnalyticsClient {

    val appId = context.packageName
    val client: com.amplitude.android.Amplitude

    init {
        val config = com.amplitude.android.Configuration(token, context)
        client = com.amplitude.android.Amplitude(config)
    }

    companion object {
        @JvmStatic
        fun runSafely(function: () -> Any?) {
            // Any Exception from the block is logged and swallowed so the caller carries on;
            // Throwables that are not Exceptions still propagate.
            try {
                function.invoke()
            } catch (e: Exception) {
                Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
            }
        }
    }
}
