/*
 * Decodes the bridge parameter into the matching DTO and applies it to the Amplitude client held
 * by the plugin, with the integer key choosing the action. Keys 0 to 4 set the user id, identify,
 * track an event, record revenue or reset, and then complete the callback with an empty string.
 * Direct client calls are wrapped in try/catch that only logs, while keys 1 and 3 hand a task to
 * AmplitudeAnalyticsClient.runSafely. Any other key reads the device and session ids and replies
 * with their JSON, or with an error JSON if reading them throws.
 */
package amplitude.bridge

import android.util.Log
import app.analytics.amplitude.AmplitudeAnalyticsClient
import app.analytics.amplitude.AmplitudeInfo
import app.analytics.amplitude.ActionDispatcher as PropertiesTask
import app.analytics.amplitude.DispatchingAction as RevenueTask
import com.cylanix.libs.amplitude.plugin.AmplitudeEventDTO
import com.cylanix.libs.amplitude.plugin.AmplitudeInfoDTO
import com.cylanix.libs.amplitude.plugin.AmplitudeRevenueDTO
import com.cylanix.libs.amplitude.plugin.AmplitudeUserDTO
import com.cylanix.libs.amplitude.plugin.AmplitudeUserPropertiesDTO
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import events.EventProperties
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import com.amplitude.core.events.BaseEvent as a_2
import errorcodes.ErrorCode
import app.theme.completeWithError

// Handles one Amplitude bridge action, selected by key.
class AmplitudeHandler(private val plugin: AmplitudePlugin, private val key: Int) : (String?, CompletableDeferred<String>?) -> Unit {
    /**
     * The callback may be null, so every completion goes through a safe call or a null check and
     * fire-and-forget calls from the page still work.
     */
    override fun invoke(param: String?, callback: CompletableDeferred<String>?) {
        when (key) {
            0 -> {
                // Parsing and the cast below sit outside the try, so a bad parameter or a
                // plugin.amplitude of another type throws to the caller instead of being logged.
                val json = plugin.gson.fromJson(param, AmplitudeUserDTO::class.java)
                val userId = json.userId
                val amplitude = plugin.amplitude as AmplitudeAnalyticsClient
                try {
                    amplitude.client.setUserId(userId)
                } catch (e: Exception) {
                    Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                }
                // The reply is an empty string whether setUserId succeeded or its exception was
                // caught, so the page gets the same answer in both cases.
                callback?.complete("")
            }
            1 -> {
                val json2 = plugin.gson.fromJson(param, AmplitudeUserPropertiesDTO::class.java)
                val properties = json2.properties
                val amplitude2 = plugin.amplitude as AmplitudeAnalyticsClient
                // The identify work is not run here; it is wrapped in a PropertiesTask and given
                // to runSafely, and the callback completes right after that call returns.
                AmplitudeAnalyticsClient.runSafely(PropertiesTask(0, amplitude2, properties))
                callback?.complete("")
            }
            2 -> {
                val json3 = plugin.gson.fromJson(param, AmplitudeEventDTO::class.java)
                val name = json3.name
                val properties = json3.properties
                val amplitude3 = plugin.amplitude as AmplitudeAnalyticsClient
                try {
                    val eventProperties = EventProperties.build(amplitude3.appName, amplitude3.appId, properties)
                    val client = amplitude3.client
                    val event = a_2()
                    event.eventType = name
                    // When the built properties are null the event carries no properties;
                    // otherwise they are copied into a new mutable map for the event.
                    event.eventProperties = eventProperties?.toMutableMap()
                    client.track(event)
                } catch (e: Exception) {
                    Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                }
                callback?.complete("")
            }
            3 -> {
                val json4 = plugin.gson.fromJson(param, AmplitudeRevenueDTO::class.java)
                val price = json4.price
                val productId = json4.productId
                val amplitude4 = plugin.amplitude as AmplitudeAnalyticsClient
                AmplitudeAnalyticsClient.runSafely(RevenueTask(amplitude4, 0, price, productId))
                callback?.complete("")
            }
            4 -> {
                val amplitude5 = plugin.amplitude as AmplitudeAnalyticsClient
                try {
                    val client = amplitude5.client
                    // The user id is cleared before reset, so the reset runs without the previous
                    // user attached.
                    client.setUserId(null)
                    client.reset()
                } catch (e: Exception) {
                    Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                }
                callback?.complete("")
            }
            else -> {
                try {
                    val amplitude6 = (plugin.amplitude as AmplitudeAnalyticsClient).client
                    // A missing device id is sent as an empty string, so the JSON field is never
                    // null.
                    val deviceId = amplitude6.getDeviceId() ?: ""
                    val sessionId = amplitude6.sessionId.toString()
                    val info = AmplitudeInfo(deviceId, sessionId)
                    // The values pass through AmplitudeInfo and are then copied field by field
                    // into the DTO that Gson serializes.
                    val dto = AmplitudeInfoDTO(info.amplitudeDeviceId, info.amplitudeSessionId)
                    if (callback != null) {
                        val json5 = plugin.gson.toJson(dto)
                        callback.complete(json5)
                    }
                } catch (e: Exception) {
                    if (callback != null) {
                        val errorJson = plugin.gson.toJson(ErrorDTO(ErrorCode.UNRECOVERABLE_ERROR, e.message ?: "Failed to get Amplitude info"))
                        // The failure goes back as a serialized ErrorDTO through
                        // completeWithError, with a default message when the exception has none.
                        completeWithError(errorJson, callback)
                    }
                }
            }
        }
    }
}
