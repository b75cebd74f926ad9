package app.analytics.amplitude

import android.content.Context
import android.util.Log

class AmplitudeAnalyticsClient(context: Context, token: String, val appName: String) : AnalyticsClient {

    val appId = context.packageName
    val client: n4.f_2

    init {
        val config = n4.h_2(token, context)
        client = n4.f_2(config)
    }

    companion object {
        /**
         * Only Exception is caught, so errors still propagate. The function's result is discarded.
         */
        @JvmStatic
        fun runSafely(function: () -> Any?) {
            try {
                function.invoke()
            } catch (e: Exception) {
                Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
            }
        }
    }
}
