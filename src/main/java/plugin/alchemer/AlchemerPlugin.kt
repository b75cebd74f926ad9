/*
 * Connects two web actions to Apptentive. Each handler parses its JSON parameters with Gson and
 * forwards them only when the host has both an app key and a signature set. It then completes the
 * caller's deferred with an empty string.
 */
package plugin.alchemer

import feedback.ApptentiveAlchemerHost
import feedback.ConfigProvider as CallbackRequest
import webbridge.HttpClientProvider
import io.sentry.config.a_2 as TextChecks
import apptentive.com.android.feedback.Apptentive
import com.cylanix.alchemer.plugin.AlchemerEventDTO
import com.cylanix.alchemer.plugin.AlchemerUserPropertiesDTO
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred

/**
 * Plugin exposing the "engage" and "addUserProperties" web actions, forwarded to Apptentive
 * when its key and signature are set.
 */
class AlchemerPlugin(
    private val alchemer: CallbackRequest,
    private val gson: Gson,
) : HttpClientProvider {
    /**
     * A null block list places no URL restrictions on this plugin.
     */
    override val urlBlockList: List<String>?
        get() = null
    override val id: String
        get() = "acme/fnv-container/alchemer"
    /**
     * The namespace is the same string as the id.
     */
    override val namespace: String
        get() = id

    /**
     * Handlers are keyed by action name. Gson returns null for empty or "null" JSON, and in that
     * case the !! throws before the deferred is completed.
     */
    override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Unit> = mapOf(
        ACTION_ENGAGE to { parameters: String, nativeId: CompletableDeferred<String>? ->
            val event = gson.fromJson(parameters, AlchemerEventDTO::class.java)!!.event
            // The provider must be an ApptentiveAlchemerHost; otherwise the cast throws and the
            // caller is never answered.
            val host = alchemer as ApptentiveAlchemerHost
            if (
                TextChecks.hasText(host.appKey)
                && TextChecks.hasText(host.appSignature)
            ) {
                Apptentive.engage(event)
            }
            // The deferred completes with an empty string whether or not the event was forwarded.
            nativeId?.complete("")
        },
        ACTION_ADD_USER_PROPERTIES to { parameters: String, nativeId: CompletableDeferred<String>? ->
            val properties = gson.fromJson(parameters, AlchemerUserPropertiesDTO::class.java)!!.properties
            val host = alchemer as ApptentiveAlchemerHost
            if (
                TextChecks.hasText(host.appKey)
                && TextChecks.hasText(host.appSignature)
            ) {
                // Each property pair is sent to Apptentive in its own call.
                properties.forEach { (key, value) ->
                    Apptentive.addCustomPersonData(
                        key,
                        value
                    )
                }
            }
            // As with engage, this completes even when the key or signature check skipped the
            // forwarding.
            nativeId?.complete("")
        }
    )

    companion object {
        // These are the action names the handler map responds to.
        const val ACTION_ENGAGE = "engage"
        const val ACTION_ADD_USER_PROPERTIES = "addUserProperties"
    }
}
