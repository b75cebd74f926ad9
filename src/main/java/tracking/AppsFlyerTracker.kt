package tracking

import android.content.Context
import app.datadog.Logger2
import attribution.AttributionDataSource
import attribution.AttributionTracker
import com.appsflyer.AppsFlyerLib

/**
 * Holds the AppsFlyer SDK for the app, initialised with the APPSFLYER_TOKEN property. Callers use
 * appsFlyerLib and context directly: the web bridge logs events and sets the customer user id, the
 * deep-link screen subscribes for deep links and then starts the SDK.
 */
class AppsFlyerTracker(
    val token: String,
    val appsFlyerLib: AppsFlyerLib,
    val context: Context,
    val logger: Logger2
) : AttributionTracker, AttributionDataSource {

    init {
        // No conversion listener: deep links come through subscribeForDeepLink.
        appsFlyerLib.init(token, null, context)
    }
}
