package app.webview.plugins

import kotlinx.coroutines.CompletableDeferred
import webview2.CoreWebViewApi

/**
 * The registry of the core web view's plug-ins: [webbridge.MessageBridge] hands it each message
 * that a page sends, and it passes it to the plug-in that answers the topic and to its subscribers.
 */
interface CorePluginRegistry {

    /** Files the plug-in; throws IllegalArgumentException when its id or one of its topics is taken. */
    fun addPlugin(plugin: CorePlugin)

    /** The plug-ins added so far, in the order they were added. */
    fun getPlugins(): List<CorePlugin>

    /**
     * Passes a page's message to the plug-ins of [topic]; the answering one gets [promise], which it
     * settles with its JSON answer.
     */
    fun dispatch(webView: CoreWebViewApi, topic: String, method: String, data: String?, promise: CompletableDeferred<String>?)
}
