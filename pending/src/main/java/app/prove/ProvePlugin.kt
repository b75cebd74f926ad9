package app.prove

import account.login.WebViewMessageRouter
import app.location.errorlauncher.BridgeDispatcher
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import auth.AuthManager
import kotlinx.coroutines.CoroutineScope

class ProvePlugin(
    val proveUseCase: AuthManager,
    val externalUrlPresenter: ExternalUrlPresenter
) : CorePlugin {
    val coroutineScope = CoroutineScope(Yg.e_2.g)
    val proveId = "cylanix/account-prove/prove"
    /**
     * Matches prove.com and any subdomain, with an optional trailing dot; "api.prove.com." passes.
     */
    val allowedHosts = listOf("^(.+\\.)?prove\\.com\\.?$")
    val navigationHandler = BridgeDispatcher(this, 14)
    val prefillPath = "prove-prefill"
    val mobileAuthPath = "prove-mobile-auth"
    /**
     * Both paths accept only the "get" method, under the same capability version 1.
     */
    val supportedMessages = setOf("get").let { methods ->
        setOf(
            Capability(1, prefillPath, methods),
            Capability(1, mobileAuthPath, methods)
        )
    }
    val scriptHandler = WebViewMessageRouter(this, 10)

    override fun getAllowedHosts() = allowedHosts

    override fun getOnMessage() = null

    override fun getPermissions() = null

    override fun getScriptHandler() = scriptHandler

    override fun getNavigationHandler() = navigationHandler

    override fun getFallbackUrl() = null

    override fun getSupportedMessages() = supportedMessages

    override fun getCookies() = null

    override fun getId() = proveId

    override fun getExcludedHosts() = emptyList<Any>()
}
