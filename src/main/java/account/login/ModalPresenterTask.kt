/*
 * Presents a modal screen as a coroutine task and reports the presented modal view model through a
 * deferred that the caller already holds. It asks the owner's use case to present the screen and
 * waits for the modal. Then it clears the plugin's awaitingModal flag and completes the deferred,
 * on success and on failure alike.
 */
package account.login

import android.content.Context
import app.account2.DestinationRoute
import app.functions.FiveArgFunction
import app.modal2.ModalViewModel2 as IModal
import app.webview.plugins.Capability as ModalCapability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class ModalPresenterTask(
    private val owner: PresentModalSessionUseCase,
    private val screen: DestinationRoute,
    private val capabilities: Map<ModalCapability, Any>,
    private val options: Map<String, String>?,
    private val result: CompletableDeferred<IModal>,
    private val onDismiss: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val modalViewModel = try {
            // Message callbacks are forwarded to owner.onMessageListener with their arguments cast
            // to the listener's types, and each option value is wrapped as a CookieWithOptions
            // with null options.
            val deferred = owner.presentModalWebViewUseCase.presentScreen(
                screen,
                DismissCallback(4, owner, onDismiss),
                capabilities as Map<ModalCapability, FiveArgFunction>,
                handlers = options?.mapValues { app.webview2.CookieWithOptions(it.value, null) },
                callback = FiveArgFunction { m, n, d, v, c -> owner.onMessageListener(m as String, n as String, d as String?, v as IModal?, c as Context) }
            )
            deferred.await()
        } catch (e: Throwable) {
            // If present or await throws, the flag is cleared and result fails with the same error.
            owner.accountSessionCoreWebViewPlugin.awaitingModal = false
            result.completeExceptionally(e)
            // Rethrowing after failing result passes the same error to the launching coroutine as
            // well as to whoever awaits result.
            throw e
        }
        owner.accountSessionCoreWebViewPlugin.awaitingModal = false
        result.complete(modalViewModel)
    }
}
