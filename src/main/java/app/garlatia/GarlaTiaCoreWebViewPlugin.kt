/*
 * Sets up a web-view plugin whose default URL block list holds only openChatActionLink, and whose
 * onUrlBlocked has no default, so every instance must supply the handler that receives that link.
 * The id defaults to a fixed string; cookies default to an empty map, and every other hook, topic
 * set and capability set defaults to null.
 */
package app.garlatia

import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import kotlinx.coroutines.CompletableDeferred

data class GarlaTiaCoreWebViewPlugin(
    val openChatActionLink: String,
    override val id: String = "cylanix/salesforce-chat",
    override val cookies: Map<String, String> = emptyMap(),
    override val injectedJavascript: String? = null,
    override val urlBlockList: List<String>? = listOf(openChatActionLink),
    override val onUrlBlocked: ((context: Any?, url: String) -> Any?)?,
    override val onUrlLoaded: ((context: Any?, url: String) -> Any?)? = null,
    override val subscribedTopics: Set<String>? = null,
    override val capabilities: Set<Capability>? = null,
    override val onMessage: ((
        webView: Any?,
        topic: String,
        command: String,
        body: String?,
        callbackHandler: CompletableDeferred<String>?,
    ) -> Any?)? = null,
) : CorePlugin
