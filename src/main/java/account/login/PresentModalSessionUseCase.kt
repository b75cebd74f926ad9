/*
 * Starts a modal presentation in its own coroutine scope, hands the caller a deferred for the
 * modal view model, and sets a modal's title when a flow message arrives. presentModal wraps a
 * fresh deferred in a ModalPresenterTask and launches it. The call returns before the modal is
 * shown, and the task completes the deferred.
 */
package account.login

import android.content.Context
import app.accountflow.ScreenLauncher as PresentModalWebViewUseCase
import coroutines.InternalNavigationHandler as AccountSessionCoreWebViewPlugin
import app.account2.DestinationRoute
import app.modal2.ModalViewModel2 as IModal
import app.webview.plugins.Capability as ModalCapability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PresentModalSessionUseCase(
    private val coroutineScope: CoroutineScope,
    val presentModalWebViewUseCase: PresentModalWebViewUseCase,
    val accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
) {
    /** Whether the presented modal's outcome has been handled. */
    class ModalState {
        var handled: Boolean = false
    }

    /** The state of the modal this use case presents. */
    val modalState = ModalState()

    fun presentModal(
        screen: DestinationRoute,
        onDismiss: () -> Unit,
        capabilities: Map<ModalCapability, Any>,
        options: Map<String, String>?
    ): CompletableDeferred<IModal> {
        val deferred = CompletableDeferred<IModal>()
        val task = ModalPresenterTask(this, screen, capabilities, options, deferred, onDismiss)
        // The task receives this use case, so presentModalWebViewUseCase and
        // accountSessionCoreWebViewPlugin are public for it to reach.
        coroutineScope.launch { task.run(this) }
        return deferred
    }

    fun onMessageListener(
        message: String,
        nextState: String,
        deeplinkContext: String?,
        viewModal: IModal?,
        context: Context
    ) {
        // The title changes only when flowTypeOf gives join or login; any other flow type, a
        // non-flow message or a null view model leaves the modal as it is.
        if (isFlowMessage(message, nextState)) {
            // Pick the modal title for the join or login flow
            val deeplink =
                if (flowTypeOf(deeplinkContext) == "join") R.string.native_login_join_flow_title else if (flowTypeOf(
                        deeplinkContext
                    ) == "login"
                ) R.string.native_login_login_flow_title else null
            if (deeplink != null) {
                val modal = context.getString(deeplink)
                // The title is written only when it differs from the current one.
                if (viewModal?.title != modal && viewModal != null) {
                    viewModal.title = modal
                }
            }
        }
    }
}
