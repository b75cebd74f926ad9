/*
 * Plugin that offers the session-creation capability under a fixed id and routes web view messages
 * through a router built with itself. It also carries the scope, the session channel holder and
 * the device marker repository that DeviceMarkerSaver reads.
 */
package coroutines

import account.login.DeviceMarkersRepository
import account.login.WebViewMessageRouter
import app.account.pages.SessionFlows
import app.session.SessionChannelHolder
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin
import kotlinx.coroutines.CoroutineScope

class AccountSessionSource(
    val coroutineScope: CoroutineScope,
    val coreWebViewSessionCache: SessionChannelHolder,
    val setDeviceMarkerUseCase: DeviceMarkersRepository,
) : CorePlugin {
    override val capabilities: Set<Capability> = setOf(SessionFlows.flowNew.value as Capability)
    override val onMessage: WebViewMessageRouter = WebViewMessageRouter(this, 13)
    override val id: String
        get() = "cylanix/account-session/session/new"
}
