package coroutines

import account.login.SessionLogger
import account.login.WebViewMessageRouter
import app.requests.RequestCache
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import urllauncher.ExternalUrlLauncher

/**
 * The account session's internal-navigation plug-in of the core web view (the session modal's
 * "accountSessionCoreWebViewPlugin"): a page posts a page to go to on the internal-navigation
 * topic (WebViewMessageRouter kind 12 runs [SessionNavigationAction] in [coroutineScope]); a URL
 * that the page leaves for goes out through [externalURLHandler] (BridgeDispatcher kind 17 runs
 * [ExternalUrlNavigationAction]).
 */
class InternalNavigationHandler(
    val coroutineScope: CoroutineScope,
    val coreIoC: CoreIoC,
    val externalURLHandler: ExternalUrlLauncher,
    val logSessionEventUseCase: SessionLogger,
    val remoteSessionCache: RequestCache,
) : CorePlugin {

    override val id: String
        get() = "cylanix/account-session/internal-navigation"

    override val capabilities: Set<Capability> = setOf(Capability(1, "internal-navigation", setOf("post")))

    override val onMessage: WebViewMessageRouter = WebViewMessageRouter(this, 12)

    /** Whether a session modal is being presented; account.login.ModalPresenterTask clears it once the modal shows. */
    var awaitingModal: Boolean = false
}
