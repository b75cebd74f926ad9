package tracking

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * The result listener of an AppsFlyer logEvent call made for the web bridge. The bridge has already
 * answered the page, so a failure is only logged.
 */
class AppsFlyerCallback : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("AppsFlyerTracker", "Event sent")
    }

    override fun onError(code: Int, description: String) {
        Log.e("AppsFlyerTracker", "Event failed: $code $description")
    }
}
