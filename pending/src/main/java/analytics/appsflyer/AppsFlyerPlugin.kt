package analytics.appsflyer

import app.theme.Deferred2
import com.google.gson.Gson
import plugin.HttpClientProvider
import tracking.ReminderRepository
import Af.GeometryUtils

class AppsFlyerPlugin(
    val appsflyer: ReminderRepository,
    val gson: Gson
) : HttpClientProvider {
    override fun getPath() = "cylanix/fnv-container/appsflyer"

    override fun getId() = "cylanix/fnv-container/appsflyer"

    /**
     * Keys are the event names routed here; both handlers use this plugin's gson and appsflyer.
     */
    override fun getEventHandlers(): Map<String, Function2<String, Deferred2?, Unit>> =
        mapOf(
            "track" to AppsFlyerEventHandler(this, 0),
            "setUserId" to AppsFlyerEventHandler(this, 1)
        )

    /**
     * Null means this plugin registers no interceptors.
     */
    override fun getInterceptors(): List<Any>? = null

    override fun applySettings(settings: String?) {
        GeometryUtils.handleSettings(settings)
    }

    companion object
}
