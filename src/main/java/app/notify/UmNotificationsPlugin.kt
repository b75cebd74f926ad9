/*
 * Exposes the notifications facade to web content as a core plugin under one topic id. Incoming
 * messages are handed to a WebViewMessageRouter built over this plugin, and the single capability
 * advertises the allowed method names. The companion and instance helpers read fields from the
 * JSON argument string given to the extension functions in this package, falling back to null or
 * fixed defaults. startup must be called to initialize the facade.
 */
package app.notify

import account.login.WebViewMessageRouter
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import java.io.Serializable
import java.util.HashMap
import org.json.JSONObject
import push.notifications.UmNotifications
import app.functions.FiveArgFunction
import v7.JsonParser2
import kotlinx.coroutines.CoroutineScope

/**
 * CoroutineScope is delegated to scope, so coroutines started from the plugin share that scope's
 * lifetime.
 */
class UmNotificationsPlugin(
    internal val umNotifications: UmNotifications,
    internal val scope: CoroutineScope,
    jsonFormatter: JsonParser2
) : CorePlugin, CoroutineScope by scope {
    /**
     * One capability at version 1, published under the plugin id and listing the allowed methods.
     */
    override val capabilities: Set<Capability> = setOf(
        Capability(
            methods = ALLOWED_METHODS,
            version = 1,
            topic = PLUGIN_ID
        )
    )

    /**
     * Returned as onMessage, so each message delivered to this plugin passes through this router.
     */
    private val callbackHandler = WebViewMessageRouter(this, 9)

    companion object {
        private const val PLUGIN_ID: String = "cylanix/umnotifications/plugin"
        private val ALLOWED_METHODS = setOf(
            "setUser",
            "logEvent",
            "setCustomUserAttributes",
            "openInbox",
            "getInboxMessages",
            "getInboxCount",
            "markInboxItemAsRead",
            "markInboxItemAsClicked",
            "setEmail",
            "setMobileNumber",
            "setLanguage",
            "setTimezone",
            "setSmsAddressable",
            "setSmsSubscription",
            "setEmailAddressable",
            "setEmailSubscription",
            "setWhatsappNumber",
            "setWhatsappAddressable",
            "setWhatsappSubscription",
            "requestNotificationsPermissions",
        )

        // Gives null for null or blank input, a non-object, or an absent "key"; a present
        // non-string value comes back as its string form.
        internal fun parseKey(json: String?): String? {
            return if (json.isNullOrBlank()) null
            else (JsonParser2.parse(json) as? JSONObject)?.takeIf { it.has("key") }?.optString("key")
        }

        // Follows the same rules for "value", so an object value comes back as its JSON text
        // rather than a map.
        internal fun parseStringValue(json: String?): String? {
            return if (json.isNullOrBlank()) null
            else (JsonParser2.parse(json) as? JSONObject)?.takeIf { it.has("value") }?.optString("value")
        }

        // Gives 0 for blank input, a non-object or an absent field, so {"limit":3} reads from
        // offset 0.
        internal fun parseOffset(json: String?): Int {
            if (json.isNullOrBlank()) return 0
            val parsed = JsonParser2.parse(json) as? JSONObject ?: return 0
            return parsed.optInt("offset", 0)
        }

        // Gives 10 in the same cases, so {"offset":20} reads ten items.
        internal fun parseLimit(json: String?): Int {
            if (json.isNullOrBlank()) return 10
            val parsed = JsonParser2.parse(json) as? JSONObject ?: return 10
            return parsed.optInt("limit", 10)
        }
    }

    /** Returns "value" as a string, or as a map of its fields when it is a JSON object. */
    internal fun parseValue(json: String?): Serializable? {
        if (json.isNullOrBlank()) return null
        val parsed = JsonParser2.parse(json) as? JSONObject ?: return null
        if (!parsed.has("value") || parsed.isNull("value")) return null
        val value = parsed.opt("value")
        if (value is JSONObject) {
            val map = HashMap<String, String>()
            // Each field goes through optString, so {"value":{"a":1}} yields a map with "a" set to
            // "1".
            value.keys().forEach { key -> map[key] = value.optString(key) }
            return map
        } else return value as? String
    }

    /**
     * Null from here makes the mark-as-read and mark-as-clicked functions fail with "id is
     * required".
     */
    internal fun parseId(json: String?): String? {
        return if (json.isNullOrBlank()) null
        else (JsonParser2.parse(json) as? JSONObject)?.takeIf { it.has("id") }?.optString("id")
    }

    /**
     * The URL, topic, script and cookie hooks are all null; only onMessage is wired.
     */
    override val urlBlockList: List<String>? get() = null

    override val onUrlLoaded get() = null

    override val subscribedTopics: Set<String>? get() = null

    override val onMessage: FiveArgFunction get() = callbackHandler

    override val onUrlBlocked get() = null

    override val injectedJavascript: String? get() = null

    override val cookies: Map<String, String>? get() = null

    override val id: String get() = PLUGIN_ID

    override val dependencies: List<Any> get() = emptyList()

    /** Starts the facade's activity tracking; it registers lifecycle callbacks, so it runs on the main thread. */
    fun startup() {
        umNotifications.initialize()
    }

}
