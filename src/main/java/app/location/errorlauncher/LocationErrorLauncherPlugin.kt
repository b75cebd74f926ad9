/*
 * Web bridge plugin that exposes one action under its namespace. The handler launches the
 * troubleshooter coroutine in the plugin's scope and returns at once. The optional Deferred2
 * callback is completed later from that coroutine.
 */
package app.location.errorlauncher

import app.theme.Deferred2
import webbridge.HttpClientProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import Af.GeometryUtils

class LocationErrorLauncherPlugin(
    val coroutineScope: CoroutineScope,
    val connector: Notifier,
    val gson: Gson
) : HttpClientProvider {
    override val urlBlockList: List<String>? = null
    override val id: String = PLUGIN_ID_LOCATION_ERROR_LAUNCHER
    override val namespace: String = PLUGIN_ID_LOCATION_ERROR_LAUNCHER
    /**
     * Maps the action name to a handler that gets the raw JSON argument string and the optional
     * callback.
     */
    override val handlers: Map<String, (String, Deferred2?) -> Unit> = mapOf(
        ACTION_LAUNCH_TROUBLESHOOTER to { args, callback ->
            coroutineScope.launch {
                launchTroubleshooterCoroutine(this@LocationErrorLauncherPlugin, args, callback)
            }
        }
    )

    /**
     * Forwards the blocked-URL message to GeometryUtils.process.
     */
    override fun onUrlBlocked(message: String) {
        GeometryUtils.process(message)
    }

    companion object {
        private const val PLUGIN_ID_LOCATION_ERROR_LAUNCHER = "cylanix/fnv-container/location-error-launcher"
        private const val ACTION_LAUNCH_TROUBLESHOOTER = "launchGeolocationTroubleshooter"
    }
}
