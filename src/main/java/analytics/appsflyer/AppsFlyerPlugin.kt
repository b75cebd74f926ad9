/*
 * Exposes AppsFlyer tracking to the web bridge as an HttpClientProvider, with the same string as
 * namespace and id. The "track" and "setUserId" messages map to handlers that share this plugin's
 * tracker and Gson, and blocked-URL settings are forwarded to GeometryUtils.
 */
package analytics.appsflyer

import app.theme.Deferred2
import com.google.gson.Gson
import webbridge.HttpClientProvider
import attribution.AttributionTracker as ReminderRepository
import Af.GeometryUtils

class AppsFlyerPlugin(
    val appsflyer: ReminderRepository,
    val gson: Gson
) : HttpClientProvider {
    override val namespace get() = "cylanix/fnv-container/appsflyer"

    override val id get() = "cylanix/fnv-container/appsflyer"

    /**
     * Because this is a getter, each read builds a new map with new handlers. Actions 0 and 1
     * select the track and setUserId branches.
     */
    override val handlers: Map<String, Function2<String, Deferred2?, Unit>> get() =
        mapOf(
            "track" to AppsFlyerEventHandler(this, 0),
            "setUserId" to AppsFlyerEventHandler(this, 1)
        )

    /**
     * Null means the plugin declares no blocked URLs.
     */
    override val urlBlockList: List<String>? get() = null

    override fun onUrlBlocked(settings: String) {
        GeometryUtils.handleSettings(settings)
    }

    companion object
}
