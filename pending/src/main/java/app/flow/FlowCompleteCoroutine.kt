/*
 * Presents the verification screen as a modal web view and suspends on the await of what
 * presentScreen returns. The same deferred is handed to both the close handler and the dismiss
 * handler, and the dismiss handler is registered under a "flow-complete" capability that lists
 * "complete".
 */
package app.flow

import app.account.pages.VerificationRoute
import app.domain.AppDomain as AppDomain2
import app.theme.Deferred2 as DeferredImpl
import app.webview.ScreenCloseHandler
import app.webview.ScreenDismissHandler
import app.webview.plugins.Capability

class FlowCompleteCoroutine(
    private val pluginContext: PluginContext,
    private val appDomain: AppDomain2,
    private val deferred: DeferredImpl,
) {
    suspend fun run() {
        val screenLauncher = pluginContext.presentModalWebViewUseCase
        val screen = VerificationRoute.VERIFICATION
        val init = deferred
        val eventHandler = ScreenCloseHandler(init, 1)
        val capability = Capability(1, "flow-complete", listOf("complete"))
        val pluginCapability = ScreenDismissHandler(init, 1)
        screenLauncher.presentScreen(screen, eventHandler, mapOf(capability to pluginCapability), false, null, null, appDomain).await()
    }
}
