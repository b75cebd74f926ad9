package webbridge

import android.content.pm.ActivityInfo
import android.webkit.JavascriptInterface
import diagnostics.ActivityProvider
import diagnostics.DefaultActivityProvider

/**
 * Channel used by the JS bridge to lock/unlock the device orientation.
 */
internal class OrientationBridge(
    val activityProvider: ActivityProvider,
) {
    /**
     * Lock the device orientation to the requested screen orientation type.
     *
     * @param orientationType The orientation string (e.g. "portrait", "landscape").
     * @return "success" on success, or "error:<message>" on failure.
     */
    @JavascriptInterface
    fun lock(orientationType: String): String {
        // With no current activity, this returns before the type is checked, so an unsupported
        // type also reports no_activity.
        val activity = (activityProvider as DefaultActivityProvider).currentActivity() ?: return "error:no_activity"
        val orientation =
            when (orientationType.lowercase()) {
                "any" -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                "natural" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                "portrait" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                "portrait-primary" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                "portrait-secondary" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                "landscape-primary" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                "landscape-secondary" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> return "error:unsupported_orientation"
            }
        // Setter failures become "error:<message>". A message-less exception yields "error:null".
        return try {
            activity.requestedOrientation = orientation
            "success"
        } catch (e: Exception) {
            "error:${e.message}"
        }
    }

    /**
     * Release the screen orientation lock.
     *
     * @return "success" on success, or "error:<message>" on failure.
     */
    @JavascriptInterface
    fun unlock(): String {
        val activity = (activityProvider as DefaultActivityProvider).currentActivity() ?: return "error:no_activity"
        return try {
            // UNSPECIFIED lets the system pick the orientation again.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            "success"
        } catch (e: Exception) {
            "error:${e.message}"
        }
    }
}
