package verification

import app.account.pages.SessionFlows
import app.account.pages.VerificationRoute
import app.accountflow.ScreenLauncher
import app.domain.AppDomain
import app.functions.FiveArgFunction
import app.modal2.ModalViewModel2
import app.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The account's verification part: shows the verification page (VerificationRoute) in a modal
 * web view. Its requests run in [scope].
 */
class AccountVerification(
    val scope: CoroutineScope,
    private val presentModalWebViewUseCase: ScreenLauncher,
) {
    /**
     * Shows the verification page for [appDomain] and returns true once the page reports its flow
     * complete (the modal then closes), false when the user closes the modal first.
     */
    suspend fun verify(appDomain: AppDomain?): Boolean {
        val verified = CompletableDeferred<Boolean>()
        presentModalWebViewUseCase.presentScreen(
            VerificationRoute.VERIFICATION,
            onDismiss = { verified.complete(false) },
            capabilities = mapOf(
                (SessionFlows.flowComplete.value as Capability) to FiveArgFunction { _, _, _, modal, _ ->
                    verified.complete(true)
                    (modal as ModalViewModel2?)?.dismiss()
                },
            ),
            extras = appDomain,
        )
        return verified.await()
    }
}
