package app.webview.plugins

import kotlinx.coroutines.CompletableDeferred

/**
 * A native plug-in of the core web view. [PluginRegistry.addPlugin] files it under its [id]: it
 * answers the topics of its [capabilities] (at most one plug-in per topic) and hears, without
 * answering, the [subscribedTopics]. Only [id] must be given; every other member is left out
 * (null) unless the plug-in needs it.
 */
interface CorePlugin {

    /** Unique among the plug-ins of a registry, e.g. "cylanix/core-regions/plugin". */
    val id: String

    /**
     * The topics and methods this plug-in answers. The bridge lists them to the page
     * (`getNativeCapabilities`), and the registry routes each of their topics to [onMessage] with
     * the page's promise.
     */
    val capabilities: Set<Capability>? get() = null

    /** Topics whose messages this plug-in hears too; its [onMessage] then gets no promise. */
    val subscribedTopics: Set<String>? get() = null

    /**
     * Called by the registry for each message of an answered or subscribed topic, with the core
     * web view (a [webview2.CoreWebViewApi]), the topic, the method, the JSON parameters and the
     * page's promise (null for a subscriber or when the page waits for no answer). The plug-in
     * settles the promise with its JSON answer. (Wildcards in its Java signature let a Java plug-in
     * return an [app.functions.FiveArgFunction].)
     */
    val onMessage: Function5<@JvmWildcard Any?, @JvmWildcard String, @JvmWildcard String, @JvmWildcard String?, @JvmWildcard CompletableDeferred<String>?, @JvmWildcard Any?>?
        get() = null

    /** Told of every URL the web view has loaded, with what the web view passes along. */
    val onUrlLoaded: ((context: Any?, url: String) -> Any?)? get() = null

    /** Told of a URL that matched this plug-in's [urlBlockList] and was not loaded. */
    val onUrlBlocked: ((context: Any?, url: String) -> Any?)? get() = null

    /** Regular expressions of URLs the web view must not load. */
    val urlBlockList: List<String>? get() = null

    /** Cookies (name to value) set on the web view for the pages it loads. */
    val cookies: Map<String, String>? get() = null

    /**
     * Cookies with options (an expiry) set on the web view for the pages it loads; the web view
     * skips a plug-in whose call fails.
     */
    fun cookiesWithOptions(): List<app.webview2.CookieWithOptions>? = null

    /** JavaScript run in every page when it starts loading. */
    val injectedJavascript: String? get() = null

    /**
     * The plug-in's handler of the page's load events, or null when it hears none: the web view
     * client calls it with the core web view, the event ("pageStartedLoading") and the page's URL.
     */
    fun eventHandler(): ((context: Any?, event: String, url: String) -> Any?)? = null

    /** Further plug-in items, empty unless a plug-in lists some. */
    val dependencies: List<Any> get() = emptyList()
}
