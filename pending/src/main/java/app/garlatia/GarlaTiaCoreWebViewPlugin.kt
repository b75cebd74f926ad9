package app.garlatia

import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import kotlinx.coroutines.CompletableDeferred

/**
 * onUrlBlocked has no default and must be supplied.
 */
data class GarlaTiaCoreWebViewPlugin(
    val openChatActionLink: String,
    override val id: String = "cylanix/salesforce-chat",
    override val cookies: Map<String, String> = emptyMap(),
    override val injectedJavascript: String? = null,
    override val urlBlockList: List<String>? = listOf(openChatActionLink),
    override val onUrlBlocked: ((url: String, callback: CompletableDeferred<String>?) -> Unit)?,
    override val onUrlLoaded: ((url: String, callback: CompletableDeferred<String>?) -> Unit)? = null,
    override val subscribedTopics: Set<String>? = null,
    override val capabilities: Set<Capability>? = null,
    override val onMessage: (suspend (
        url: String,
        command: String,
        body: String,
        id: Long,
        callbackHandler: CompletableDeferred<String>?,
    ) -> Unit)? = null,
) : CorePlugin
