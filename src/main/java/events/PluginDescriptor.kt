/*
 * Describes one of three web-view plugins, chosen by which constructor runs. Each constructor sets
 * kind and fills the same generic slots with kind-specific objects, and every overridden property
 * switches on kind and casts those slots back. Kinds 0 and 1 declare capabilities and answer
 * messages through a WebViewMessageRouter. Kind 2 declares a URL block list and handles blocked
 * URLs through a BridgeDispatcher. The companion turns a JSON object string into a JsonMap.
 */
package events

import account.login.WebViewMessageRouter
import app.logsink.LogEventSink as DelegatingFunction
import app.factory.DependencyFactory
import app.location.errorlauncher.BridgeDispatcher
import app.theme.ThemeLambda
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import zalnorex.DeviceProfiler
import zalnorex.ProfilerContract
import app.functions.FiveArgFunction
import ioc.CoreIoC
import java.util.Collections
import json.JsonMap
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson as JsonParser
import support.PluginHandler

/**
 * Descriptor shared by three plugins, selected by [kind]:
 * 0 = core events, 1 = TMX profile, 2 = phone block.
 */
class PluginDescriptor : CorePlugin {
    val kind: Int
    val dependency: Any
    /**
     * The slots change meaning by kind. For kind 0, primary is the class name and secondary the
     * id. For kind 1, primary is the id and secondary a list. For kind 2, both hold helper
     * objects.
     */
    val primaryValue: Any
    val secondaryValue: Any
    /**
     * Holds a Set of Capability for kinds 0 and 1 and a List of URL patterns for kind 2; the
     * getters cast on that basis.
     */
    val entries: Collection<*>
    val handler: PluginHandler

    constructor(logEvent: DelegatingFunction) {
        kind = 0
        dependency = logEvent
        primaryValue = PluginDescriptor::class.java.name
        secondaryValue = "cylanix/core-events/event"
        entries = setOf(Capability(1, "core-events", setOf("post")))
        handler = WebViewMessageRouter(this, 11)
    }

    /**
     * awTmx must be a DeviceProfiler or the cast throws; the profiler then keeps this descriptor
     * as its pending callback.
     */
    constructor(awTmx: ProfilerContract, jsonParser: JsonParser) {
        kind = 1
        dependency = awTmx
        // Wrapped by Collections.synchronizedList, so each single call on the list is
        // synchronized.
        secondaryValue = Collections.synchronizedList(ArrayList<Any?>())
        (awTmx as DeviceProfiler).pendingCallback = this
        primaryValue = "cylanix/account-tmx/tmx"
        entries = setOf(Capability(1, "tmx-profile", setOf("get")))
        handler = WebViewMessageRouter(this, 2)
    }

    constructor(coreIoC: CoreIoC) {
        kind = 2
        val dialIntentFactory = DependencyFactory(24)
        val uriParser = ThemeLambda(10)
        dependency = coreIoC
        primaryValue = dialIntentFactory
        secondaryValue = uriParser
        entries = listOf("tel:.+")
        handler = BridgeDispatcher(this, 8)
    }

    /**
     * Only kind 2 blocks URLs: "tel:.+" matches any tel: link with at least one character after
     * the colon.
     */
    override val urlBlockList: List<String>? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> entries as List<String>
        }
    }

    /**
     * This hook, like the topics, script, cookies and dependencies below, is null or empty for
     * every kind.
     */
    override val onUrlLoaded: ((context: Any?, url: String) -> Any?)? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    override val subscribedTopics: Set<String>? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    override val onMessage: FiveArgFunction? get() {
        return when (kind) {
            0 -> handler as WebViewMessageRouter
            1 -> handler as WebViewMessageRouter
            else -> null
        }
    }

    override val onUrlBlocked: ((context: Any?, url: String) -> Any?)? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> handler as BridgeDispatcher
        }
    }

    override val injectedJavascript: String? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    override val capabilities: Set<Capability>? get() {
        return when (kind) {
            0 -> entries as Set<Capability>
            1 -> entries as Set<Capability>
            else -> null
        }
    }

    override val cookies: Map<String, String>? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    /**
     * Kinds 0 and 1 read the id from the slot their constructor stored it in, while kind 2 uses a
     * literal.
     */
    override val id: String get() {
        return when (kind) {
            0 -> secondaryValue as String
            1 -> primaryValue as String
            else -> "cylanix/account/phone-block"
        }
    }

    override val dependencies: List<Any> get() {
        return when (kind) {
            0 -> emptyList<Any>()
            1 -> emptyList<Any>()
            else -> emptyList<Any>()
        }
    }

    companion object {
        /** Copies every top-level key of the JSON object into a map. */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: String): JsonMap {
            // Values are stored as org.json returns them, so {"a":1,"b":{"c":2}} gives a→1 and b→a
            // JSONObject, not a nested map. Text that is not a JSON object throws JSONException.
            val map = JsonMap()
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map.put(key, jsonObject.get(key))
            }
            return map.build()
        }
    }
}
