/*
 * Receives messages posted by the page and forwards each one to both the config's onMessage
 * callback and the plugin registry's dispatch. When the page supplies a callbackId, a
 * CompletableDeferred is handed to exactly one of the two receivers. A coroutine in viewModelScope
 * waits on it and resolves the page's promise through coreWebView.private.resolvePromise: true
 * with the escaped response, or false with the error message if the coroutine fails or is
 * cancelled.
 */
package webbridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import app.webview.plugins.PluginRegistry
import webview2.WebViewModel

/**
 * Channel through which the web page sends messages to native code.
 */
internal class MessageBridge(
    private val viewModel: WebViewModel,
) {
    @JavascriptInterface
    fun onMessage(
        topic: String,
        method: String,
        params: String?,
        callbackId: String?,
    ) {
        val bridge = viewModel.bridgeUseCase as WebBridgeSetup
        val registry = bridge.pluginRegistry
        val store = bridge.configStore

        if (callbackId != null) {
            // Whichever receiver completes this deferred supplies the reply sent back to the page.
            val deferred = CompletableDeferred<String>()
            val escapedCallbackId = WebBridgeSetup.escapeForJs(callbackId)
            // Launched before dispatch, so the waiter already exists when a receiver completes the
            // deferred.
            viewModel.viewModelScope.launch {
                val response = deferred.await()
                val escaped = WebBridgeSetup.escapeForJs(response)
                bridge.webView.executeJavascript(
                    "coreWebView.private.resolvePromise(\"$escapedCallbackId\", true, \"$escaped\")"
                )
            }.invokeOnCompletion { error ->
                if (error != null) {
                    // A null error message becomes the text "null".
                    val escapedError = WebBridgeSetup.escapeForJs(error.message.toString())
                    bridge.webView.executeJavascript(
                        "coreWebView.private.resolvePromise(\"$escapedCallbackId\", false, \"$escapedError\")"
                    )
                }
            }

            val handlerRegistered = store.config?.capabilities?.any { it.topic == topic } == true

            // If the config declares a capability for this topic, the config callback gets the
            // deferred and the registry gets null; otherwise the registry gets it.
            if (handlerRegistered) {
                store.config?.onMessage?.invoke(topic, method, params, deferred)
                (registry as PluginRegistry).dispatch(bridge.webView, topic, method, params, null)
            } else {
                store.config?.onMessage?.invoke(topic, method, params, null)
                (registry as PluginRegistry).dispatch(bridge.webView, topic, method, params, deferred)
            }
        } else {
            // Without a callbackId both branches make identical calls, with no deferred passed
            // anywhere.
            val handlerRegistered = store.config?.capabilities?.any { it.topic == topic } == true
            if (handlerRegistered) {
                store.config?.onMessage?.invoke(topic, method, params, null)
                (registry as PluginRegistry).dispatch(bridge.webView, topic, method, params, null)
            } else {
                store.config?.onMessage?.invoke(topic, method, params, null)
                (registry as PluginRegistry).dispatch(bridge.webView, topic, method, params, null)
            }
        }
    }
}
