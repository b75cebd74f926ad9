/*
 * Declares a web-view plug-in for Prove that offers a "get" method on the prefill and mobile-auth
 * paths. It routes page messages to WebViewMessageRouter kind 10 and URLs caught by its host
 * pattern to BridgeDispatcher kind 14. The hooks it does not use return null.
 */
package app.prove

import account.login.WebViewMessageRouter
import app.location.errorlauncher.BridgeDispatcher
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import auth.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ProvePlugin(
    val proveUseCase: AuthManager,
    val externalUrlPresenter: ExternalUrlPresenter
) : CorePlugin {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    val proveId = "cylanix/account-prove/prove"
    /**
     * Matches prove.com and any subdomain, with an optional trailing dot: "api.prove.com."
     * matches, "notprove.com" does not.
     */
    val allowedHosts = listOf("^(.+\\.)?prove\\.com\\.?$")
    val navigationHandler = BridgeDispatcher(this, 14)
    val prefillPath = "prove-prefill"
    val mobileAuthPath = "prove-mobile-auth"
    val supportedMessages = setOf("get").let { methods ->
        setOf(
            Capability(1, prefillPath, methods),
            Capability(1, mobileAuthPath, methods)
        )
    }
    val scriptHandler = WebViewMessageRouter(this, 10)

    override val urlBlockList get() = allowedHosts

    override val onUrlLoaded get() = null

    override val subscribedTopics get() = null

    override val onMessage get() = scriptHandler

    override val onUrlBlocked get() = navigationHandler

    override val injectedJavascript get() = null

    override val capabilities get() = supportedMessages

    override val cookies get() = null

    override val id get() = proveId

    override val dependencies get() = emptyList<Any>()
}
