/*
 * Keeps the web view's plugins and routes messages by topic: one plugin owns a topic and answers
 * its promise, while any number of plugins may subscribe and only observe. addPlugin fills the
 * shared list and topic map after id and topic checks, and dispatch reads that map. The companion
 * exposes one process-wide registry from the injector's factory.
 */
package app.webview.plugins

import analytics.datadog.DatadogLogger
import kotlinx.coroutines.CompletableDeferred as DeferredImpl
import app.theme.rejectPromise
import analytics.event.LogLevel2 as LogLevel
import java.util.Collections
import webview2.CoreWebViewApi

class PluginRegistry internal constructor(internalPlugins: Set<CorePlugin>): CorePluginRegistry {

    /**
     * Iterating these wrappers still needs the explicit lock that addPlugin takes.
     */
    private val plugins = Collections.synchronizedList(mutableListOf<CorePlugin>())
    private val handlersByTopic = Collections.synchronizedMap(mutableMapOf<String, TopicHandlers>())

    /**
     * A clash in any of the given plugins throws and aborts construction.
     */
    init {
        internalPlugins.forEach(this::addPlugin)
    }

    companion object {
        private val injector = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Logger.injector }.value
        @JvmField val instance: CorePluginRegistry = injector.pluginRegistryFactory.get()

        /** The same [instance], as the registry class (the injector's factory always makes one). */
        fun get(): PluginRegistry = instance as PluginRegistry

        /** The process-wide part of the core web view's graph, which each CoreWebView builds on. */
        internal val component: CoreWebViewInjector get() = injector
    }

    override fun addPlugin(plugin: CorePlugin) {

        // Collision check for plugins with distinct ids
        synchronized(plugins) {
            // Duplicate ids fail before any topic is claimed, so the map is left unchanged.
            plugins.forEach { 
                if (it.id == plugin.id) {
                    DatadogLogger.instance.log("Plugin unsuccessfully added | ID collision", LogLevel.ERROR, mapOf("pluginID" to plugin.id))
                    throw IllegalArgumentException("Attempted to add a plugin with an id which was already added.")
                }
            }
        }
        
        // Collision check for capabilities with distinct topics
        plugin.capabilities?.forEach {
            // A topic that has only subscribers keeps its handlers and gains an owner.
            val topicHandlers = handlersByTopic[it.topic] ?: TopicHandlers()
            if (topicHandlers.plugin == null) {
                topicHandlers.plugin = plugin
                handlersByTopic[it.topic] = topicHandlers
            } else {
                // Example: a plugin owning topics a and b, where b is already taken, claims a,
                // fails on b, releases a and throws.
                DatadogLogger.instance.log("Plugin unsuccessfully added | capability with that topic already exists", LogLevel.ERROR,
                    mapOf("pluginID" to plugin.id, "topicName" to it.topic))
                // Give back any topics this plugin claimed before the clash.
                plugin.capabilities?.forEach { cap ->
                    handlersByTopic[cap.topic]?.let { tH -> if (tH.plugin === plugin) tH.plugin = null }
                }
                throw IllegalArgumentException("Attempted to add a plugin with a capability for a topic which was already covered.")
            }
        }

        // Add subscriptions
        plugin.subscribedTopics?.forEach {
            (handlersByTopic[it] ?: TopicHandlers()).let { tH ->
                tH.subscribers.add(plugin)
                // There is no owner check, so a plugin may subscribe to a topic that it or another
                // plugin owns.
                handlersByTopic[it] = tH
            }
        }

        // Added last, so every listed plugin had all of its topics accepted.
        plugins.add(plugin)

        DatadogLogger.instance.log("Successfully added plugin", LogLevel.INFO, mapOf("pluginID" to plugin.id))
    }

    override fun getPlugins(): List<CorePlugin> {
        // Returns a copy, so callers can iterate without the lock.
        return this.plugins.toList()
    }

    override fun dispatch(webView: CoreWebViewApi, topic: String, method: String, data: String?, promise: DeferredImpl<String>?) {
        // Only the owner gets the promise; if the topic, its owner or the owner's onMessage is
        // missing, a given promise is rejected. Subscribers then run with a null promise.
        handlersByTopic[topic].let { topicHandlers ->
            // Handle response method first
            topicHandlers?.plugin?.onMessage?.also {
                it(webView, topic, method, data, promise)
            } ?: run {
                promise?.let {
                    rejectPromise("Unable to resolve a plugin within the CoreWebViewPluginRegistry to handle this promise", it)
                }
            }

            // Handle the subscriptions (if any)
            topicHandlers?.let { tH ->
                tH.subscribers
                    .mapNotNull(CorePlugin::onMessage)
                    .forEach { it(webView, topic, method, data, null) }
            }
        }
    }
   
}
